/*
 * Maps player callbacks onto the player screen's state: title, loading and error display, the
 * keep-screen-on flag and picture-in-picture parameters. Errors take one of four paths: code 1002
 * re-seeks and prepares again, listed codes in auto mode hand the stream once to the VLC screen at
 * its position, other non-live errors show loading or a message, and live errors schedule a retry.
 * The activity's attempts counter sets the live retry delay and resets when playback becomes ready
 * or a new item is shown. A second constructor serves the VLC screen by forwarding its libvlc
 * events to the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.media3.common.PlaybackException;

import tv.dalritix.app.feature.player.PlayerActivity;
import tv.dalritix.app.feature.player.VlcPlayerActivity;

public final class PlayerEventListener implements LifecycleListener, org.videolan.libvlc.MediaPlayer.EventListener {
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // unnamed.LifecycleListener
    public final void onMediaItemTransition(PlayerState playerState, int reason) {
        // The path comes from the media source URI, falling back to the request metadata URI; if
        // the same path was reported 4000 ms earlier the call returns and leaves the title and
        // attempts unchanged, while at 6000 ms it goes on.
        if (reason == 3 && PlaybackReporter.lastPath != null) {
            Uri uri = null;
            if (playerState != null) {
                PlaybackSource mediaSource = playerState.mediaSource;
                if (mediaSource != null) {
                    uri = mediaSource.uri;
                }
                if (uri == null) {
                    RequestInfo requestMetadata = playerState.requestMetadata;
                    if (requestMetadata != null) {
                        uri = requestMetadata.uri;
                    }
                }
            }
            // Ignore a repeated transition to the same path shortly after it was reported.
            if (ComposeUtils.safeEquals(uri != null ? uri.getPath() : null, PlaybackReporter.lastPath) && SystemClock.elapsedRealtime() - PlaybackReporter.lastTimeMs < 5000) {
                return;
            }
        }
        if (playerState != null) {
            PlaybackMetadata metadata = playerState.metadata;
            if (metadata != null) {
                CharSequence charSequence = metadata.title;
                if (charSequence != null) {
                    this.activity.titleState.setValue(charSequence.toString());
                }
            }
        }
        this.activity.attempts = 0;
    }

    @Override // unnamed.LifecycleListener
    public final void onPlayerError(PlaybackException playbackException) {
        // Code 1002 is handled on its own: it re-seeks to the default position and prepares again
        // without touching the backoff deadline or the attempts counter.
        int errorCode = playbackException.errorCode;
        if (errorCode == 1002) {
            ApplierNode player = this.activity.player;
            if (player != null) {
                player.seekToDefaultPosition();
                player.prepare();
                return;
            }
            return;
        }
        // Clearing the deadline right after reading it means any backoff deadline covers only the
        // next error handled.
        boolean inBackoff = SystemClock.elapsedRealtime() < ErrorBackoff.until;
        ErrorBackoff.until = 0L;
        // In "auto" mode, hand decoder and source errors over to the VLC player once.
        if (ComposeUtils.safeEquals(AppContext.getApp().preferredMode, "auto") && !this.activity.fallbackUsed && !inBackoff && (errorCode == 4001 || errorCode == 4002 || errorCode == 4003 || errorCode == 3003 || errorCode == 3004 || errorCode == 4005)) {
            this.activity.fallbackUsed = true;
            // The boot reason keeps at most 30 characters of the title inside a message capped at
            // 100.
            StringBuilder append = new StringBuilder("exo->vlc fallback code=").append(errorCode).append(" '");
            PlayerActivity playerActivity = this.activity;
            DiagReporter.bootReason = StringUtils.truncate(100, append.append(StringUtils.truncate(30, playerActivity.getVideoTitle())).append('\'').toString());
            PlayerActivity playerActivity2 = this.activity;
            String url = playerActivity2.mediaUrl;
            if (url == null) {
                ComposeUtils.throwUninitializedProperty("url");
                throw null;
            }
            String videoTitle = playerActivity2.getVideoTitle();
            PlayerActivity playerActivity3 = this.activity;
            boolean isLive = playerActivity3.isLive;
            String resumeKey = playerActivity3.resumeKey;
            String posterUrl = playerActivity3.posterUrl;
            ApplierNode player2 = playerActivity3.player;
            // The VLC screen starts from the current position, or from 0 ms when there is no
            // player; this screen then finishes, and fallbackUsed limits the handoff to one per
            // activity.
            long currentPosition = player2 != null ? player2.getCurrentPosition() : 0L;
            playerActivity2.startActivity(new Intent(playerActivity2, VlcPlayerActivity.class).putExtra("url", url).putExtra("title", videoTitle).putExtra("is_live", isLive).putExtra("resume_key", resumeKey).putExtra("poster", posterUrl).putExtra("start_ms", currentPosition));
            this.activity.finish();
        } else if (!this.activity.isLive) {
            // For non-live playback, inside a backoff window only the loading state shows; outside
            // it the error message does.
            if (inBackoff) {
                this.activity.setLoading(true);
            } else {
                this.activity.setError(PlayerActivity.errorMessage(playbackException));
            }
        } else {
            PlayerActivity playerActivity4 = this.activity;
            playerActivity4.attempts++;
            playerActivity4.setError(null);
            this.activity.setLoading(true);
            PlayerActivity playerActivity5 = this.activity;
            // Retry live streams with a delay growing by one second per attempt, capped at 8 s.
            long delayMs = playerActivity5.attempts * 1000L;
            // For example, the third attempt waits 3000 ms, and the ninth and later attempts wait
            // 8000 ms.
            if (delayMs > 8000) {
                delayMs = 8000;
            }
            CoroutineBuilders.launch(LifecycleOwners.scopeOf(playerActivity5), null, new RetryTask(delayMs, this.activity, null, (byte) 1), 3);
            // The retry is launched before this check, so from the 40th attempt on the error
            // message shows while retries continue.
            if (this.activity.attempts >= 40) {
                this.activity.setError(PlayerActivity.errorMessage(playbackException));
            }
        }
    }

    @Override // unnamed.LifecycleListener
    public final void onIsPlayingChanged(boolean isPlaying) {
        boolean keepScreenOn = isPlaying || this.activity.isLive;
        if (keepScreenOn) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        this.activity.updatePictureInPictureParams();
    }

    @Override // unnamed.LifecycleListener
    public final void onPlaybackStateChanged(int state) {
        // 2 = buffering, 3 = ready, 4 = ended
        this.activity.setLoading(state == 2);
        // Ready clears any error and the attempt count, so the next live failure starts again at a
        // 1000 ms delay.
        if (state == 3) {
            this.activity.setError(null);
            this.activity.attempts = 0;
        }
        if (state == 4) {
            PlayerActivity playerActivity = this.activity;
            // An ended live stream is retried with the same capped delay as a live error; an ended
            // non-live item only updates the loading and picture-in-picture state.
            if (playerActivity.isLive) {
                playerActivity.attempts++;
                playerActivity.setLoading(true);
                PlayerActivity playerActivity2 = this.activity;
                long delayMs = playerActivity2.attempts * 1000L;
                if (delayMs > 8000) {
                    delayMs = 8000;
                }
                CoroutineBuilders.launch(LifecycleOwners.scopeOf(playerActivity2), null, new RetryTask(delayMs, this.activity, null, (byte) 0), 3);
            }
        }
        this.activity.updatePictureInPictureParams();
    }

    /** Kind 29: the VLC screen's MediaPlayer events, applied on its main thread by PlayerEventRunnable. */
    public VlcPlayerActivity vlc;

    /**
     * This constructor leaves activity null, so the lifecycle callbacks, which all read it, are
     * for instances built with the first constructor.
     */
    public PlayerEventListener(VlcPlayerActivity vlc, byte kind) {
        this.activity = null;
        this.vlc = vlc;
    }

    @Override
    public final void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
        // Reads the type and buffering value from the event on the calling thread and hands those
        // values to the runnable.
        vlc.runOnUiThread(new PlayerEventRunnable(event.type, vlc, event.getBuffering()));
    }
}
