// Stand-in: Compose runtime (RememberManager: the side effects to run) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PipelineState {
    public final java.util.List sink = new java.util.ArrayList();
}
