// Stand-in: AndroidX core's WindowInsetsAnimationCompat under its renamed name (v94); members the first-commit copies call.
package unnamed;

public final class v94 {
    /** The implementation: its fraction (e = setFraction). */
    public final Impl a = new Impl();

    public static final class Impl {
        public float fraction;

        public void e(float fraction) {
            this.fraction = fraction;
        }
    }
}
