// Stand-in: Compose runtime (RememberManager) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ControlFlow extends PipelineState {
}
