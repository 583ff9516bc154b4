// Stand-in for Compose material3 in lowered form (Button, TextButton, CircularProgressIndicator, Icon,
// Typography and its CompositionLocal): components emit UiNodes on the given composer.
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import unnamed.UiNode

object ButtonKt {
    private fun button(kind: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
                       content: Function3<RowScope, Composer, Int, Unit>, composer: Composer) {
        composer.startReusableNode()
        composer.createNode { UiNode(kind).also { it.modifier = (modifier ?: Modifier).then(ClickableModifier(null) { if (enabled) onClick() }) } }
        content.invoke(RowScopeInstance, composer, 0)
        composer.end(true)
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); enabled is on by default. */
    @JvmStatic
    fun Button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
               contentPadding: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) =
        button("Button", onClick, modifier, enabled || defaults and 4 != 0, content, composer)

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content): all but onClick and content default. */
    @JvmStatic
    fun TextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
                   content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int) =
        button("Button", onClick, modifier, true, content, composer)
}

object ProgressIndicatorKt {
    @JvmStatic
    fun CircularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
                                  composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Progress").also { it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}

object IconKt {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Icon").also { it.description = contentDescription; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}

open class Typography(
    val displayLarge: TextStyle = TextStyle.Default, val displayMedium: TextStyle = TextStyle.Default, val displaySmall: TextStyle = TextStyle.Default,
    val headlineLarge: TextStyle = TextStyle.Default, val headlineMedium: TextStyle = TextStyle.Default, val headlineSmall: TextStyle = TextStyle.Default,
    val titleLarge: TextStyle = TextStyle.Default, val titleMedium: TextStyle = TextStyle.Default, val titleSmall: TextStyle = TextStyle.Default,
    val bodyLarge: TextStyle = TextStyle.Default, val bodyMedium: TextStyle = TextStyle.Default, val bodySmall: TextStyle = TextStyle.Default,
    val labelLarge: TextStyle = TextStyle.Default, val labelMedium: TextStyle = TextStyle.Default, val labelSmall: TextStyle = TextStyle.Default,
    displayLargeEmphasized: TextStyle = displayLarge, displayMediumEmphasized: TextStyle = displayMedium,
    displaySmallEmphasized: TextStyle = displaySmall, headlineLargeEmphasized: TextStyle = headlineLarge,
    headlineMediumEmphasized: TextStyle = headlineMedium, headlineSmallEmphasized: TextStyle = headlineSmall,
    titleLargeEmphasized: TextStyle = titleLarge, titleMediumEmphasized: TextStyle = titleMedium,
    titleSmallEmphasized: TextStyle = titleSmall, bodyLargeEmphasized: TextStyle = bodyLarge,
    bodyMediumEmphasized: TextStyle = bodyMedium, bodySmallEmphasized: TextStyle = bodySmall,
    labelLargeEmphasized: TextStyle = labelLarge, labelMediumEmphasized: TextStyle = labelMedium,
    labelSmallEmphasized: TextStyle = labelSmall,
) : unnamed.TextStyles(titleMedium, labelMedium, bodyMedium)

object TypographyKt {
    @JvmStatic val LocalTypography = unnamed.TextStyleKey { Typography() }
}
