/*
 * Runs one of sixteen numbered player-screen actions, or a default one, chosen by the byte fixed
 * at construction, against the captured PlayerActivity. invoke and getContent do the same thing
 * and return Unit, except that action 10 throws when the activity's media url is unset. Many
 * actions first call resetAutoHide, and the list-opening ones hide the controls view, when
 * present, before making a list visible. Launching the subtitle picker, starting the chooser and
 * entering picture-in-picture are each wrapped so that any Throwable is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import tv.dalritix.app.DalritixApp;
import tv.dalritix.app.feature.player.PlayerActivity;

public final class PlayerActionHandler implements FlowSource {
    public final byte action;
    public final PlayerActivity activity;

    public PlayerActionHandler(PlayerActivity activity, byte i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return getContent();
    }

    @Override
    public final Object getContent() {
        PlayerActivity a = activity;
        switch (action) {
            // Opens the subtitle picker through the activity's result launcher with
            // subtitleMimeTypes; any failure to launch is ignored.
            case 0: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                try {
                    act.resultLauncher.launch(PlayerActivity.subtitleMimeTypes);
                    unit = Unit.INSTANCE;
                } catch (Throwable err) {
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Retrying clears the error, shows loading and resets the attempt counter before
                // stopping and releasing the current player, if there is one. Stop comes before
                // release.
                act.setError(null);
                act.setLoading(true);
                act.attempts = 0;
                PlayerHandle p = act.player;
                if (p != null) {
                    p.stop();
                    p.release();
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 2: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Hides the controls view when one exists and then shows the list. Actions 8 and 9
                // do the same without resetting auto-hide.
                act.resetAutoHide();
                ControlsView layer = act.playerView;
                if (layer != null) {
                    layer.hide();
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                act.setListVisible(true);
                return unit;
            }
            case 3: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.resetAutoHide();
                // Restarts the auto-hide timer and then cycles the resize mode. Action 11 cycles
                // it without touching the timer.
                act.cycleResizeMode();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.resetAutoHide();
                // The channel list opens only when channels is non-empty. Otherwise this action
                // does nothing beyond resetting auto-hide.
                if (!act.channels.isEmpty()) {
                    ControlsView b = act.playerView;
                    if (b != null) {
                        b.hide();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                    act.channelListVisible.setValue(true);
                    return unit;
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.resetAutoHide();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.resetAutoHide();
                // getOrNull yields null for a channelIndex outside channels, so an invalid index
                // makes this action a no-op after the auto-hide reset.
                ChannelEntry item = (ChannelEntry) CollectionChunker.getOrNull(act.channelIndex, act.channels);
                if (item != null) {
                    String remoteUrl = item.url;
                    // A url containing "/live/" (case-sensitive) is passed on as null; any other
                    // url is passed as is. The task is launched on the application container's
                    // scope, with the activity and the entry.
                    String urlOrNull = StringUtils.contains(remoteUrl, "/live/", false) ? null : remoteUrl;
                    DalritixApp app = DalritixApp.instance;
                    CoroutineBuilders.launch(AppContainer.get().scope, null, new SuspendTask(act, item, urlOrNull, null, (byte) 11), 3);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 7: {
                // Closes the player screen by finishing the activity.
                Activity host = a;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                host.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                ControlsView v = act.playerView;
                if (v != null) {
                    v.hide();
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                act.setListVisible(true);
                return unit;
            }
            case 9: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                ControlsView view = act.playerView;
                if (view != null) {
                    view.hide();
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                act.setListVisible(true);
                return unit;
            }
            case 10: {
                PlayerActivity act = a;
                Unit unit;
                // mediaUrl is checked before each of its two reads; an unset url throws through
                // throwUninitializedProperty.
                String targetUrl = act.mediaUrl;
                if (targetUrl == null) {
                    ComposeUtils.throwUninitializedProperty("url");
                    throw null;
                }
                String mime = PlayerActivity.guessMimeType(targetUrl);
                if (mime == null) {
                    // Falls back to a generic video type when no MIME type can be guessed from the
                    // url.
                    mime = "video/*";
                }
                Intent base = new Intent("android.intent.action.VIEW");
                String uriAddr = act.mediaUrl;
                if (uriAddr == null) {
                    ComposeUtils.throwUninitializedProperty("url");
                    throw null;
                }
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the data uri.
                Intent newIntent = base.setDataAndType(Uri.parse(uriAddr), mime)
                        .addFlags(1);

                try {
                    // The intent goes through a chooser titled "Open with"; any failure to start
                    // it is ignored.
                    Intent i = Intent.createChooser(newIntent, "Open with");
                    act.startActivity(i);
                    unit = Unit.INSTANCE;
                } catch (Throwable err) {
                    unit = Unit.INSTANCE;
                }

                return unit;
            }
            case 11: {
                PlayerActivity act = a;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.cycleResizeMode();
                return Unit.INSTANCE;
            }
            case 12: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Picture-in-picture is tried only when the device reports the feature and a
                // player exists; failures from enterPictureInPictureMode are ignored.
                if (act.getPackageManager()
                        .hasSystemFeature("android.software.picture_in_picture")
                        && act.player != null) {
                    try {
                        act.enterPictureInPictureMode(act.buildPipParams());
                        unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                } else {
                    unit = Unit.INSTANCE;
                    return unit;
                }
            }
            case 13: {
                PlayerActivity act = a;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Toggles the orientation lock without resetting auto-hide.
                act.toggleOrientationLock();
                return Unit.INSTANCE;
            }
            case 14: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Closes the channel list and brings the controls back.
                act.channelListVisible.setValue(false);
                act.showControls();
                unit = Unit.INSTANCE;
                return unit;
            }
            case 15: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                // Action 15 and the default branch both hide the list, so any byte outside 0–14
                // behaves like 15.
                act.setListVisible(false);
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                PlayerActivity act = a;
                Unit unit;
                WeakReference instanceRef = PlayerActivity.activeInstance;
                act.setListVisible(false);
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
