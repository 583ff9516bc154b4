/*
 * Adds a playback controller and a position in milliseconds to the file metadata.
 */
package unnamed;

public final class PlaybackOverlay extends FileMetadata {

    public PlaybackController controller;
    public long positionMillis;
}
