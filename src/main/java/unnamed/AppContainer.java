package unnamed;

/**
 * The app container as Java callers name it (Kotlin callers reach AppServices through a typealias).
 * R8 merged Media3's SimpleMetadataDecoder into the same name, so the metadata copies (TrackParser)
 * extend it and implement parse.
 */
public abstract class AppContainer {
    public static AppServices get() {
        return AppServices.get();
    }

    /** The running application (DalritixApp.instance). */
    public static tv.dalritix.app.DalritixApp requireApp() {
        return DalritixAppAccessor.get();
    }

    /** TextRange(start, end) packed into one long: start in the high 32 bits. */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** SimpleMetadataDecoder.parse: the metadata in data, or null when it holds none. */
    public abstract ParsedTracks parse(MetadataInput input, java.nio.ByteBuffer data);
}
