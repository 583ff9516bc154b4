// Stand-in for Media3's androidx.media3.common.PlaybackException: an error with its Media3 error code.
package androidx.media3.common

open class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause) {
    companion object {
        const val ERROR_CODE_AUDIO_TRACK_INIT_FAILED = 5001
    }
}
