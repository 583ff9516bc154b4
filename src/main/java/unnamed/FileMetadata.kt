package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Header, label and status-banner rows of the home and settings lists (minimal forms until those screens join them). */
open class FileMetadata {
    companion object {
        /** Semantics that mark a text as a heading; the stand-in keeps no semantics. */
        @JvmField val defaultTextStyle: Any = "heading"

        @JvmStatic fun withTextStyle(modifier: Modifier, semantics: Any) = modifier

        @JvmStatic fun renderHeader(title: String, composer: Composer, changed: Int) = Text(title)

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
    }
}
