// Stand-in: Media3 (AudioFocusRequestCompat.Builder) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class FocusRequestBuilder {
    public int type;
}
