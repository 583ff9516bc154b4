// Stand-in for Compose UI Color(...) builders: a colour is a Long with the ARGB value in the high 32 bits.
package androidx.compose.ui.graphics

object ColorKt {
    @JvmStatic fun Color(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32
    @JvmStatic fun Color(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
    /** Color.copy(alpha): the same colour with the alpha replaced. */
    @JvmStatic fun copy(color: Long, alpha: Float): Long = (color and 0x00FFFFFFL.shl(32)) or ((alpha.coerceIn(0f, 1f) * 255 + 0.5f).toLong() shl 56)
}
