/*
 * An Android Binder that holds the playback service it was built with in a public field.
 */
package unnamed;

import android.os.Binder;
import tv.dalritix.app.feature.player.PlaybackService;

public final class PlaybackBinder extends Binder {
    public static final int NO_FLAGS = 0;
    public final PlaybackService service;

    public PlaybackBinder(PlaybackService service) {
        super();
        this.service = service;
    }
}
