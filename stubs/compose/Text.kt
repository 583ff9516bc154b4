// Stand-in for Compose UI text styles: TextStyle, FontWeight, FontFamily and TextAlign as plain values.
// A defaults mask uses the real TextStyle parameter numbering: a set bit keeps the default (or, in
// copy, the original) value.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * This stub keeps only colour, font size, weight, family, letter spacing, alignment and line
 * height, while the real Compose TextStyle also holds attributes such as font style, background
 * and shadow.
 */
open class TextStyle(
    val color: Long, val fontSize: Long, val fontWeight: FontWeight?, val fontFamily: FontFamily?,
    val letterSpacing: Long, val textAlign: Int, val lineHeight: Long,
) {
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int,
                lineHeight: Long, defaults: Int) : this(
        if (defaults and 1 != 0) 16L else color, if (defaults and 2 != 0) 0L else fontSize,
        if (defaults and 4 != 0) null else fontWeight, if (defaults and 32 != 0) null else fontFamily,
        if (defaults and 128 != 0) 0L else letterSpacing, if (defaults and 0x8000 != 0) 0 else textAlign,
        if (defaults and 0x20000 != 0) 0L else lineHeight,
    )

    companion object {
        @JvmField val Default = TextStyle(16L, 0L, null, null, 0L, 0, 0L)

        @JvmStatic
        fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
                 lineHeight: Long, textAlign: androidx.compose.ui.text.style.TextAlign?, defaults: Int) = TextStyle(
            if (defaults and 1 != 0) style.color else color, if (defaults and 2 != 0) style.fontSize else fontSize,
            if (defaults and 4 != 0) style.fontWeight else fontWeight, if (defaults and 32 != 0) style.fontFamily else fontFamily,
            if (defaults and 128 != 0) style.letterSpacing else letterSpacing,
            if (defaults and 0x8000 != 0) style.textAlign else textAlign?.value ?: 0,
            if (defaults and 0x20000 != 0) style.lineHeight else lineHeight,
        )
    }
}
