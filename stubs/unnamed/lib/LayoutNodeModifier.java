// Stand-in: Compose UI (LayoutModifierNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface LayoutNodeModifier {
    LayoutResult measure(MeasureContext scope, MeasurableProvider measurable, long constraints);
}
