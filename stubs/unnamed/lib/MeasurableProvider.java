// Stand-in: Compose UI (Measurable) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface MeasurableProvider {
    MeasurableItem measure(long constraints);
}
