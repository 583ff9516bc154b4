/*
 * Lists media type names as enum constants and holds a nested track type that wraps an int flag,
 * with VIDEO carrying 2.
 */
package unnamed;

public enum MediaType {
    all,
    aural,
    braille,
    embossed,
    handheld,
    print,
    projection,
    screen,
    speech,
    tty,
    tv;

    MediaType() {
    }

    /** C.TRACK_TYPE_VIDEO, under the name the player service reads. */
    public static final TrackType VIDEO = new TrackType(2);

    public static final class TrackType {
        public final int flag;

        TrackType(int flag) {
            this.flag = flag;
        }
    }
}
