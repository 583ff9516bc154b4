package unnamed;

import android.content.Context;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;
import tv.dalritix.app.feature.player.VlcPlayerActivity;

/** Kind 4: the VLC screen's AndroidView factory; attaches the player to the new layout and starts it the first time. */
public final class VideoLayoutFactory implements Callback {
    private final VlcPlayerActivity activity;

    public VideoLayoutFactory(VlcPlayerActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object context) {
        VLCVideoLayout layout = new VLCVideoLayout((Context) context);
        activity.videoLayout = layout;
        MediaPlayer player = activity.mediaPlayer;
        if (player != null) {
            player.attachViews(layout, null, false, false);
            if (!activity.prepared) {
                activity.prepared = true;
                activity.startPlayback();
            }
        }
        return layout;
    }
}
