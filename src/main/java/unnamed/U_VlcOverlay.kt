// The VLC overlay's own classes (PlayerLambda case 0): the play/pause button's icon, the once-a-second ticker that
// re-reads the player's time and length, and the progress fraction.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.delay

/** The play/pause button's content (kind 0): Pause while the player plays, else Play. */
class PlayerOverlayContent(private val activity: Any?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val playing = (activity as tv.dalritix.app.feature.player.VlcPlayerActivity).playing.value == true
        IconComposables.Icon(ImageVector(if (playing) "Rounded.Pause" else "Rounded.PlayArrow"), if (playing) "Pause" else "Play", null, 0L,
            composer as androidx.compose.runtime.Composer, 48, 4)
        return Unit
    }
}

/** LaunchedEffect block (kind 1): bumps the ticker every second while the overlay is composed. */
class TickerEffect(private val ticker: FloatVector, continuation: Any?, private val kind: Byte) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.invoke(scope, continuation)

    @Suppress("UNCHECKED_CAST")
    private val block = suspend {
        while (true) {
            delay(1000)
            ticker.set(ticker.get() + 1)
        }
    }.let { body -> { _: Any?, c: Any? -> (body as (Any?) -> Any?).invoke(c) } }
}

/** The progress bar's fraction: FractionProvider's position over duration, clamped to 0..1. */
class ProgressFraction(mode: Byte, position: Long, duration: Long) : TrackAction {
    private val fraction = FractionProvider(mode, position, duration)
    override fun getContent(): Any? = fraction.getContent()
}
