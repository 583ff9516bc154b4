// Stand-in: Compose animation (CubicBezierEasing) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class k50 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public k50(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
