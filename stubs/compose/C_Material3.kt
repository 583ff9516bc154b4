// Stand-in for Compose material3 IconButton and LinearProgressIndicator in lowered form, and for
// activity-compose's BackHandler: the button is a clickable node, the bar a "Progress" node; the
// innermost enabled back handler is kept for the host to call.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import unnamed.Content
import unnamed.UiNode

object IconButtonKt {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); enabled defaults on (defaults bit 4). */
    @JvmStatic
    fun IconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Content,
                   composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("IconButton").also { it.modifier = (modifier ?: Modifier).then(ClickableModifier(null) { if (enabled || defaults and 4 != 0) onClick() }) } }
        content.invoke(composer, 0)
        composer.end(true)
    }
}

object LinearProgressKt {
    private fun bar(modifier: Modifier?, progress: Float?, composer: Composer) {
        composer.startReusableNode()
        composer.createNode { UiNode("Progress").also { it.modifier = modifier ?: Modifier; it.text = progress?.let { p -> "${(p * 100).toInt()}%" } } }
        composer.end(true)
    }

    /** Determinate: LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @JvmStatic
    fun LinearProgressIndicator(progress: () -> Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
                                drawStopIndicator: Any?, composer: Composer, changed: Int) = bar(modifier, progress() as Float, composer)

    /** Indeterminate: LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize). */
    @JvmStatic
    fun LinearProgressIndicator(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer,
                                changed: Int, defaults: Int) = bar(modifier, null, composer)
}
