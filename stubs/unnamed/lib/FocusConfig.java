// Stand-in: Media3 (AudioAttributes: mode is the content type, 1 speech) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class FocusConfig {
    public static final FocusConfig DEFAULT = new FocusConfig(0);

    public final int mode;

    public FocusConfig(int mode) {
        this.mode = mode;
    }
}
