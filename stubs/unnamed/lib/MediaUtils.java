// Stand-in: Media3 (the session module's registered name) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class MediaUtils {
    public static final String LABEL = "media3.session";
}
