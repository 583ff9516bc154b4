// Stand-in for Media3's androidx.media3.exoplayer.ExoPlayer: the Player (Repository) that builds from ExoPlayer.Builder.
package androidx.media3.exoplayer

interface ExoPlayer : unnamed.Repository

/** ExoPlaybackException: a playback error with its type (0 source, 1 renderer, 2 unexpected, 3 remote). */
class ExoPlaybackException(message: String?, cause: Throwable?, errorCode: Int, @JvmField val type: Int) :
    androidx.media3.common.PlaybackException(message, cause, errorCode)
