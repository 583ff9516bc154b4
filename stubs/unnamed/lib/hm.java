// Stand-in: Coil (the ImageDecoder-backed decoder) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class hm {
    /** the request's options. */
    public final ImageOptions b;

    public hm(ImageOptions options) {
        this.b = options;
    }
}
