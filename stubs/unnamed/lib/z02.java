// Stand-in: Compose UI (Density(1f): the unit density) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class z02 {
    public static yd0 d() {
        return z32.H;
    }
}
