// Stand-in for Media3's androidx.media3.exoplayer.audio.AudioSink: the error its initialisation raises.
package androidx.media3.exoplayer.audio

interface AudioSink {
    class InitializationException(message: String?) : Exception(message)
}
