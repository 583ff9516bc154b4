// Stand-in for Compose UI's pointer-input node vocabulary under the names PlaybackListener and KeyEventHandler use
// (PointerInputModifierNode's cancel callback, PointerEvent, PointerEventPass); nothing sends pointer events here.
package unnamed

interface PlayerCallback {
    /** DelegatableNode.onDensityChange: nothing, unless a node says otherwise. */
    fun onRefresh() {}
}

class PlaybackEvent

enum class PassMode { Initial, Main, Final }

/** The shared defaults PlaybackListener reads: no marker, no timeout. */
object Defaults {
    const val MARKER = 0
    const val TIMEOUT_MS = 0L
}
