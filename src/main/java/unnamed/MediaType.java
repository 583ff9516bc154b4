package unnamed;

/**
 * CSS media types, named exactly as their lowercase keywords.
 */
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
}
