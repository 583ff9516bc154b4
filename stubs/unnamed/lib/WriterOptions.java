// Stand-in: Compose runtime (RememberManager, as PipelineState) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class WriterOptions extends PipelineState {
}
