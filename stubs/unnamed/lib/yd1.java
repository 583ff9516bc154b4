// Stand-in: androidx.collection (mutableIntObjectMapOf) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class yd1 {
    public static z72 a() {
        return new z72();
    }
}
