// Stand-in for Compose material3 theming: Shapes, ColorScheme (its 48 colours in constructor order)
// and MaterialTheme, which provides the typography to its content.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Shape
import unnamed.Content

class Shapes(extraSmall: Shape, small: Shape, medium: Shape, large: Shape, extraLarge: Shape)

class ColorScheme(vararg colors: Long)

object MaterialThemeKt {
    @JvmStatic
    fun MaterialTheme(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: Content, composer: Composer, changed: Int) =
        CompositionLocalProvider(arrayOf(TypographyKt.LocalTypography provides typography), content, composer, changed)
}
