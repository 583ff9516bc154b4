// Stand-in: Compose UI (LayoutModifierNode; ri1 and MeasureModifier under the other copies' names) internal under its
// renamed name; members the first-commit copies call.
package unnamed;

public interface LayoutModifierNode extends ri1 {
}
