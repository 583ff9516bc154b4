// Stand-in for Compose foundation modifiers in lowered form (border, clickable, focusGroup): a border
// changes nothing since nothing is drawn; clickable keeps its handler on the node.
package androidx.compose.foundation

import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object BorderKt {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier
}

object ClickableKt {
    /** clickable(defaults, onClick, modifier, onClickLabel, enabled): enabled defaults on (defaults bit 1). */
    @JvmStatic
    fun clickable(defaults: Int, onClick: () -> Any?, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.then(ClickableModifier(onClickLabel) { if (enabled || defaults and 1 != 0) onClick() })
}

object FocusableKt {
    @JvmStatic fun focusGroup(modifier: Modifier) = modifier
}
