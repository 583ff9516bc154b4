/*
 * Video renderer that re-times decoder output for the video/mp4v-es and video/divx types. Each
 * input buffer's time goes into a min-ordered queue capped at 256 entries. Once output times have
 * been seen running backwards at least twice, each new output takes the smallest queued input time
 * within 300 ms of its own time. getMediaFormat creates or drops this state on each configuration,
 * onReset empties it, and the first re-timed output logs once.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.PriorityQueue;

public final class DivxTimestampRenderer extends VideoRenderer {

    public TimestampState timestampState;
    public boolean reorderLogged;

    @Override
    public final void onReset() {
        super.onReset();

        // Clears the queue and the last-seen markers so times from before the reset are not
        // matched. backwardCount and sampleCount are left unchanged.
        TimestampState timestampState = this.timestampState;
        if (timestampState != null) {
            timestampState.queue.clear();
            timestampState.lastIndex = -1;
            timestampState.lastTimestamp = Long.MIN_VALUE;
            timestampState.lastInputTimestamp = Long.MIN_VALUE;
        }
    }

    @Override
    public final MediaFormat getMediaFormat(TrackFormat format, String mime, c2 capabilities, float baseFrameRate, boolean forceHardware, int keyFrameGenerationMode) {
        format.getClass();
        MediaFormat mediaFormat = super.getMediaFormat(format, mime, capabilities, baseFrameRate, forceHardware, keyFrameGenerationMode);

        // Without a known frame rate, request a high operating rate for streams up to 1088 pixels wide
        if (format.frameRate <= 0.0f) {
            int width = format.width;
            if (1 <= width && width < 1089 && !mediaFormat.containsKey("operating-rate")) {
                mediaFormat.setFloat("operating-rate", 60.0f);
            }
        }
        // Other MIME types get null state, and every later hook then passes times through
        // untouched. Resetting reorderLogged lets the log fire again after reconfiguration.
        this.timestampState = mime.equals("video/mp4v-es") || mime.equals("video/divx") ? new TimestampState() : null;
        this.reorderLogged = false;
        return mediaFormat;
    }

    @Override
    public final boolean shouldForceDrop(long positionUs, long elapsedUs, boolean isLastBuffer) {
        CodecInfo info = this.codecInfo;
        // For tunneled playback, a first argument below -2,000,000 forces a drop unless this is
        // the last buffer. For example, -2,500,000 returns true and -1,000,000 returns false.
        if (info != null && info.tunneled) {
            if (positionUs < -2000000L && !isLastBuffer) {
                return true;
            } else {
                return false;
            }
        } else {
            return super.shouldForceDrop(positionUs, elapsedUs, isLastBuffer);
        }
    }

    @Override
    public final void onInputBuffer(BaseMediaBuffer decoderInputBuffer) {
        super.onInputBuffer(decoderInputBuffer);
        if (decoderInputBuffer.isEndOfStream()) {
            return;
        }
        TimestampState timestampState = this.timestampState;
        if (timestampState != null) {
            long timeUs = decoderInputBuffer.timeUs;
            PriorityQueue queue = timestampState.queue;
            queue.add(timeUs);
            // poll removes the smallest time, so the earliest entry is discarded once more than
            // 256 are held.
            if (queue.size() > 256) {
                queue.poll();
            }
        }
    }

    @Override
    public final boolean processOutputBuffer(long positionUs, long elapsedUs, CodecAdapter codec, ByteBuffer buffer, int bufferIndex, int outputIndex,
                                        int sampleWidth, long presentationTimeUs, boolean isDecodeOnly, boolean isLastOutputBuffer, TrackFormat format) {
        format.getClass();
        TimestampState timestampState = this.timestampState;
        long timeUs = presentationTimeUs;
        if (timestampState != null) {
            PriorityQueue queue = timestampState.queue;
            // If the index and time match the previous call, this output was already handled. Its
            // stored adjustedTimestamp is reused, and no queued time is consumed.
            if (bufferIndex != timestampState.lastIndex || presentationTimeUs != timestampState.lastTimestamp) {
                long previousInput = timestampState.lastInputTimestamp;
                // Counts outputs whose time is lower than that of the previous new output.
                // Substitution only starts after two such drops.
                if (previousInput != Long.MIN_VALUE && timeUs < previousInput) {
                    timestampState.backwardCount++;
                }
                timestampState.lastInputTimestamp = timeUs;
                timeUs = presentationTimeUs;
                // Discard queued input times lying more than 300 ms before this output time
                while (!queue.isEmpty()) {
                    final Object peek = queue.peek();
                    peek.getClass();
                    if (((Number) peek).longValue() >= timeUs - 300000L) {
                        break;
                    }
                    queue.poll();
                }
                // Example: the queue holds 1,000,000, 1,033,000 and 1,066,000, the output is
                // 1,066,000 and backwardCount is 2 or more. Nothing is discarded because all
                // entries are at or above 766,000. poll returns 1,000,000, which is no more than
                // 1,366,000, so the output is re-timed to 1,000,000.
                Long candidate = (Long) queue.poll();
                if (timestampState.backwardCount >= 2 && candidate != null && candidate <= timeUs + 300000) {
                    timeUs = candidate;
                } else {
                    timeUs = presentationTimeUs;
                }
                timestampState.adjustedTimestamp = timeUs;
                timestampState.lastIndex = bufferIndex;
                timestampState.lastTimestamp = presentationTimeUs;
                timestampState.sampleCount++;
            }
            timeUs = timestampState.adjustedTimestamp;
        }
        // Logs at most once per configuration, as soon as reordering has been detected.
        if (timestampState != null && timestampState.backwardCount >= 2 && !this.reorderLogged) {
            this.reorderLogged = true;
            Log.i("ExampleRetime", "DivX/Xvid picture times re-sorted: " + timestampState.backwardCount + " backwards in the first " + timestampState.sampleCount);
        }
        return super.processOutputBuffer(positionUs, elapsedUs, codec, buffer, bufferIndex, outputIndex, sampleWidth, timeUs, isDecodeOnly, isLastOutputBuffer, format);
    }

    public DivxTimestampRenderer(RendererConfig config) {
        super(config);
    }
}
