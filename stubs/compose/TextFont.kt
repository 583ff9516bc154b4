// Stand-in for Compose UI fonts: FontWeight, FontFamily (a list of fonts or a generic family) and Font.
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    companion object {
        @JvmStatic val Normal = FontWeight(400)
        @JvmStatic val Medium = FontWeight(500)
        @JvmStatic val SemiBold = FontWeight(600)
        @JvmStatic val Bold = FontWeight(700)
        @JvmStatic val ExtraBold = FontWeight(800)
    }
}

interface Font {
    val weight: FontWeight
}

class FontFamily(val fonts: List<Font>, val name: String? = null) {
    constructor(fonts: List<Font>) : this(fonts, null)

    companion object {
        @JvmStatic val Monospace = FontFamily(emptyList(), "monospace")
    }
}
