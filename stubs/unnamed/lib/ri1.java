// Stand-in: Compose UI (LayoutModifierNode; MeasureModifier under the other copies' name) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ri1 extends MeasureModifier {
}
