/*
 * Applies one player event to VlcPlayerActivity's state when run, picking the action by eventType
 * and reading value only for the buffering case. It updates the buffering, playing and
 * errorMessage cells and the screen-on flag, may restart playback or finish the activity, and
 * reports playback errors. Unknown event types do nothing.
 */
package unnamed;

import android.net.Uri;

import tv.dalritix.app.DalritixApp;
import tv.dalritix.app.feature.player.VlcPlayerActivity;

public final class PlayerEventRunnable
        implements Runnable {
    public final int eventType;
    public final VlcPlayerActivity activity;
    public final float value;

    public PlayerEventRunnable(int eventType, VlcPlayerActivity activity, float value) {
        this.eventType = eventType;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        final int eventType = this.eventType;
        final VlcPlayerActivity activity = this.activity;
        final StateCell errorMessage = activity.errorMessage;
        final StateCell playing = activity.playing;
        final StateCell buffering = activity.buffering;
        final float value = this.value;
        switch (eventType) {
            // Buffering stays shown until value reaches 100: 42.5 sets true, 100.0 sets false.
            case 259: {
                buffering.setValue(value < 100.0F);
                return;
            }
            case 260: {
                buffering.setValue(Boolean.FALSE);
                playing.setValue(Boolean.TRUE);
                errorMessage.setValue(null);
                activity.setKeepScreenOn(true);
                return;
            }
            case 261: {
                playing.setValue(Boolean.FALSE);
                // After this event the screen stays on only for live streams.
                activity.setKeepScreenOn(activity.isLive);
                return;
            }
            case 262: {
                playing.setValue(Boolean.FALSE);
                return;
            }
            case 265: {
                // Live streams restart instead of ending; otherwise ClearResumeJob is launched on
                // the application's scope, only when a resume key exists, before the activity
                // finishes.
                if (activity.isLive) {
                    activity.startPlayback();
                    return;
                }
                activity.ended = true;
                final String resumeKey = activity.resumeKey;
                if (resumeKey != null) {
                    DalritixApp app = AppContainer.requireApp();
                    CoroutineBuilders.launch(app.scope, null, new ClearResumeJob(app, resumeKey, null), 3);
                }
                activity.finish();
                return;
            }
            case 266: {
                buffering.setValue(Boolean.FALSE);
                errorMessage.setValue("This stream could not be played.");
                final String url = activity.url;
                // A missing url is reported as an uninitialized property instead of being parsed.
                if (url == null) {
                    ComposeUtils.throwUninitializedProperty("url");
                    throw null;
                }
                final String channel = ResultUtils.extractChannel(Uri.parse(url));
                // The report is keyed by "perr|vlc|" plus the channel taken from the url, and
                // carries the error code, channel and live flag (1 or 0) as query parameters.
                DiagReporter.reportRateLimited(60000L, "perr", Strings.concat("perr|vlc|", channel), MessageFormatter.combine(DiagReporter.queryParam("VLC_ERROR", "code"), DiagReporter.queryParam(channel, "ch"), DiagReporter.queryParam(activity.isLive ? 1 : 0, "live")));
                return;
            }
            default: {
                return;
            }
        }
    }
}
