// Stand-in for Media3's MediaCodecVideoRenderer (VideoRenderer) and the pieces it names: MediaCodecVideoRenderer.Builder
// (RendererConfig), MediaCodecInfo (CodecInfo), MediaCodecAdapter (CodecAdapter) and CodecMaxValues (c2); only the members
// that DivxTimestampRenderer calls or overrides. Nothing decodes: PlayerEngine configures the renderer for each loaded
// item's video format and resets it where a real player would.
package unnamed

import android.content.Context
import android.media.MediaFormat
import java.nio.ByteBuffer

/** MediaCodecVideoRenderer.Builder. */
class RendererConfig(@JvmField val context: Context)

/** MediaCodecInfo: whether the codec runs tunneled. */
class CodecInfo(@JvmField val tunneled: Boolean)

/** MediaCodecAdapter. */
interface CodecAdapter

/** MediaCodecVideoRenderer.CodecMaxValues: the largest frame and input buffer the codec is configured for. */
class c2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val inputSize: Int)

/** MediaCodecVideoRenderer. */
open class VideoRenderer(config: RendererConfig) {
    /** The codec in use; null while none is configured. */
    @JvmField var codecInfo: CodecInfo? = null

    /** Releases the codec. */
    open fun onReset() { codecInfo = null }

    /** The format the codec is configured with: the stream's MIME type, size and frame rate, the codec's max values and
     *  the operating rate (-1 when unset). */
    open fun getMediaFormat(format: TrackFormat, mime: String, capabilities: c2, baseFrameRate: Float, forceHardware: Boolean,
                            keyFrameGenerationMode: Int): MediaFormat {
        val mediaFormat = MediaFormat.createVideoFormat(mime, format.width, format.height)
        if (format.frameRate > 0f) mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, format.frameRate)
        if (capabilities.width > 0) mediaFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, capabilities.width)
        if (capabilities.height > 0) mediaFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, capabilities.height)
        if (capabilities.inputSize > 0) mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, capabilities.inputSize)
        if (baseFrameRate != -1f) mediaFormat.setFloat(MediaFormat.KEY_OPERATING_RATE, baseFrameRate)
        return mediaFormat
    }

    /** shouldForceDropOutputBuffer: a buffer more than 500 ms late is dropped, unless it is the last one. */
    open fun shouldForceDrop(positionUs: Long, elapsedUs: Long, isLastBuffer: Boolean) = positionUs < -500000L && !isLastBuffer

    /** onQueueInputBuffer: called before each input buffer goes to the codec; nothing to do here. */
    open fun onInputBuffer(decoderInputBuffer: BaseMediaBuffer) {}

    /** Renders or drops an output buffer; true once the buffer is done with. */
    open fun processOutputBuffer(positionUs: Long, elapsedUs: Long, codec: CodecAdapter?, buffer: ByteBuffer?, bufferIndex: Int, outputIndex: Int,
                                 sampleWidth: Int, presentationTimeUs: Long, isDecodeOnly: Boolean, isLastOutputBuffer: Boolean,
                                 format: TrackFormat) = true
}
