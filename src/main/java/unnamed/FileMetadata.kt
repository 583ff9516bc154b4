package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Header, label and status-banner rows of the home and settings lists (minimal forms until those screens join them). */
open class FileMetadata {
    companion object {
        /** A TV device (television UI mode or leanback). */
        @JvmStatic fun isTv(context: android.content.Context) = DeviceInfo.isTelevision(context)
        /** WindowInsets.safeDrawing and Modifier.windowInsetsPadding: nothing is laid out, so the chain is unchanged. */
        @JvmField val SAFE_AREA = EmptyKeyProvider()
        @JvmStatic fun <T : Modifier> windowPadding(modifier: Modifier, insets: EmptyKeyProvider): T = SizeModifiers.view(modifier)

        /** The check mark of a selected sheet row (Icons.Rounded.Check), as the Java IconImage. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <T : ImageVector> checkIcon(): T = unnamed.stubjava.LoweredNames.icon("Rounded.Check") as T

        /** Semantics that mark a text as a heading; the stand-in keeps no semantics. */
        @JvmField val defaultTextStyle: Any = "heading"

        @JvmStatic fun withTextStyle(modifier: Modifier, semantics: Any) = modifier

        @JvmStatic fun renderHeader(title: String, composer: Composer, changed: Int) = Text(title)

        /** Button(onClick, modifier, enabled, colors, shape, border, contentPadding, content), as the player's restart lambda names it. */
        @JvmStatic fun PlayerContent(onClick: TrackAction, modifier: Modifier, enabled: Boolean, colors: Any?, shape: Any?, border: Any?,
                                     contentPadding: Any?, content: Content, composer: Composer, changed: Int) =
            ButtonKt.Button({ onClick.invoke() }, modifier, enabled, shape, colors, null, border, contentPadding,
                { _, c, ch -> content.invoke(c, ch) }, composer, changed, 0)

        @JvmStatic fun renderLabel(title: String, composer: Composer, changed: Int) = Text(title)

        /** A clickable row: icon, title and subtitle. */
        @JvmStatic
        fun renderStatusBanner(icon: ImageVector, title: String, subtitle: String, trailing: Boolean, onClick: () -> Unit,
                               composer: Composer, changed: Int, defaults: Int) = Button(onClick) {
            Column {
                Text(title)
                Text(subtitle)
            }
        }

        /** A switch row: icon, title, subtitle and On/Off; a click hands the flipped value to onChange. */
        @JvmStatic
        fun switchRow(icon: ImageVector, title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit,
                      composer: Composer, changed: Int) = Button({ onChange(!checked) }) {
            Column {
                Text(title)
                Text(subtitle)
            }
            Text(if (checked) "On" else "Off")
        }

        /** The switch row as ComposeCallWrapper's restart names it; a click hands the flipped value to onChange's one-argument form. */
        @JvmStatic
        fun render(icon: ImageVector, title: String, subtitle: String, checked: Boolean, onChange: ActionFunction, composer: Composer, changed: Int) =
            switchRow(icon, title, subtitle, checked, { onChange.apply(it) }, composer, changed)

        /** The error panel's action button: the same Button as primaryButton. */
        @JvmStatic
        fun actionButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                         contentPadding: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) =
            primaryButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

        /** Button: the first action of an error panel. */
        @JvmStatic
        fun primaryButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                          contentPadding: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) =
            ButtonKt.Button({ onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

        /** TextButton: the second action of an error panel. */
        @JvmStatic
        fun secondaryButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
                            content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int) =
            ButtonKt.TextButton({ onClick() }, modifier, enabled, shape, colors, contentPadding, content, composer, changed)
    }
}
