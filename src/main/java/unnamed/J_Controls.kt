package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The events of the player controls that ComposableCallbacks kind 7 hands back to them. */
class TrackEvents

object DelayUtil {
    /** The player controls: a clickable area that runs onClick, restarted through ComposableCallbacks kind 7. */
    @JvmStatic
    fun Controls(onClick: () -> Any?, modifier: Modifier, trackState: TrackState, events: TrackEvents, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1416400007)
        Box(modifier.clickable { onClick() })
        composer.endRestartGroup()?.updateBlock = ComposableCallbacks(onClick, modifier, trackState, events, changed)
    }
}
