// Stand-in: Compose UI (MeasureResult) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface LayoutResult {
}
