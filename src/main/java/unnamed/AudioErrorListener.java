/*
 * Reacts to player events for a shared PlayerState2, steering audio recovery while audio watching
 * is on, either through the host's audioWatch flag or the engine's setting. Audio initialization
 * failures switch to a fallback, and repeated player errors inside a time window request a retry.
 * A decoder name containing ffmpeg turns watching off. Every handler reads and writes host fields
 * directly, so pendingRetry, audioFallbackApplied and audioWatch decide what later events may do.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;

import java.util.Iterator;
import java.util.RandomAccess;

public final class AudioErrorListener implements PlaybackEventListener {
    public final PlayerState2 host;

    public AudioErrorListener(PlayerState2 host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAudioSinkError(final EventTime eventTime, final Exception audioSinkError) {
        final PlayerState2 it = this.host;
        // Recovery is skipped while a retry is already pending or once the fallback has been
        // applied, so a second sink failure cannot start another fallback.
        final boolean canRecover = it.pendingRetry == null && !it.audioFallbackApplied && (it.audioWatch || it.engine.isAudioWatchEnabled());

        if (canRecover && audioSinkError instanceof AudioSink.InitializationException) {
            it.applyFallback("audio-init");
        }
    }

    @Override
    public final void onDecoderName(final EventTime eventTime, final String name) {
        // Throws NullPointerException on a null name before any state is read.
        name.getClass();
        final PlayerState2 it = this.host;
        final boolean watching = it.audioWatch || it.engine.isAudioWatchEnabled();

        if (watching && StringSearch.contains(name, "ffmpeg", true)) {
            it.audioWatch = false;
            it.settings.put("ffmpeg-audio", false);
        }
    }

    @Override
    public final void onFirstFrame(final EventTime eventTime, final Object surface) {
        surface.getClass();
        final PlayerState2 it = this.host;
        it.firstFrameShown = true;

        // A first frame that arrives while a retry is pending only marks the player for
        // rebuilding.
        if (it.pendingRetry != null) {
            it.rebuildPending = true;
        }
    }

    @Override
    public final void onPlayerError(final EventTime eventTime, final PlaybackException error) {
        final PlayerState2 it = this.host;
        final PlayerEngine engine = it.engine;
        final ErrorStats errorStats = it.errorStats;

        error.getClass();
        final int errorCode = error.errorCode;
        final var exoError = error instanceof ExoPlaybackException ? (ExoPlaybackException) error : null;

        // Only ExoPlaybackException errors are handled, and nothing happens while a retry is
        // already pending.
        if (exoError != null && it.pendingRetry == null) {
            if (errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED) {
                // Unlike onAudioSinkError, this path also runs when the fallback was already
                // applied.
                if (it.audioFallbackApplied || it.audioWatch || engine.isAudioWatchEnabled()) {
                    it.applyFallback("audio-init");
                    return;
                }
            }

            if (it.audioWatch || engine.isAudioWatchEnabled()) {
                final int type = exoError.type;
                // Only exception types 1 and 2 count toward the retry threshold.
                if (type == 1 || type == 2) {
                    final long now = SystemClock.elapsedRealtime();

                    // Keep only the errors of the last 90 seconds; three of them trigger a retry.
                    if (!((Object) errorStats instanceof RandomAccess)) {
                        final Iterator iterator = errorStats.iterator();
                        while (iterator.hasNext()) {
                            if (now - (Long) iterator.next() > 90000L) {
                                iterator.remove();
                            }
                        }
                    } else {
                        // Surviving timestamps move forward in their original order, writeIndex
                        // ends as keptCount, and the stale tail is then removed from the end so
                        // the indices stay valid.
                        final int lastIndex = errorStats.size() - 1;
                        int keptCount = 0;
                        if (lastIndex >= 0) {
                            int writeIndex = 0;
                            for (int readIndex = 0; ; readIndex++) {
                                final Long time = (Long) errorStats.get(readIndex);
                                if (now - time <= 90000L) {
                                    if (writeIndex != readIndex) {
                                        errorStats.set(writeIndex, time);
                                    }
                                    writeIndex++;
                                }
                                if (readIndex == lastIndex) {
                                    keptCount = writeIndex;
                                    break;
                                }
                            }
                        }
                        if (keptCount < errorStats.getSize()) {
                            for (int index = errorStats.getSize() - 1; index >= keptCount; index--) {
                                errorStats.removeAt(index);
                            }
                        }
                    }

                    // Example: stored times 10 s and 50 s with now at 130 s have ages of 120 s and
                    // 80 s, so only the first is dropped; adding now leaves two entries, one short
                    // of a retry.
                    errorStats.addLast(now);

                    if (errorStats.elementCount >= 3) {
                        // The list is cleared before retrying, so the next burst counts from zero.
                        errorStats.clear();
                        it.retry("errors-x3-" + errorCode);
                    }
                }
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(final int reason, final EventTime eventTime, final PositionInfo oldPosition, final PositionInfo newPosition) {
        oldPosition.getClass();
        newPosition.getClass();

        // Only discontinuity reason 1 reaches handleSeek; other reasons are ignored.
        if (reason == 1) {
            host.handleSeek();
        }
    }

    @Override
    public final void onAudioInputFormatChanged(final EventTime eventTime, final FormatInfo format) {
        format.getClass();
        final var it = this.host;
        // Each new audio format re-reads the engine setting, so a flag cleared in onDecoderName
        // comes back to whatever the engine reports.
        it.audioWatch = it.engine.isAudioWatchEnabled();
    }
}
