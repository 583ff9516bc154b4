package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The events of the player controls that ComposableCallbacks kind 7 hands back to them. */
class TrackEvents

object DelayUtil {
    /** Coil's ImageRequest.getExtra: the request's value, else its defaults', else the key's default. */
    @JvmStatic fun getRequestExtra(request: CoroutineScope2, key: ExtrasKey): Any? =
        request.extras.entries[key] ?: request.defaults.extras.entries[key] ?: key.default
    @JvmStatic fun fromRequest(request: CoroutineScope2, key: ExtrasKey) = getRequestExtra(request, key)
    /** Coil's Options.getExtra. */
    @JvmStatic fun getOptionExtra(options: ImageOptions, key: ExtrasKey): Any? = options.extras[key]
    @JvmStatic fun fromOptions(options: ImageOptions, key: ExtrasKey) = getOptionExtra(options, key)
    /** A hex digit's value (Okio decodeHex). */
    @JvmStatic fun hexDigitToInt(c: Char) = Character.digit(c, 16).also { require(it >= 0) { "Unexpected hex digit: $c" } }

    /** The player controls: a clickable area that runs onClick, restarted through ComposableCallbacks kind 7. */
    @JvmStatic
    fun Controls(onClick: () -> Any?, modifier: Modifier, trackState: TrackState, events: TrackEvents, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1416400007)
        Box(modifier.clickable { onClick() })
        composer.endRestartGroup()?.updateBlock = ComposableCallbacks(onClick, modifier, trackState, events, changed)
    }
}
