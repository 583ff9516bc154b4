// Stand-in for Compose UI Color(...) builders: a colour is a Long with the ARGB value in the high 32 bits.
package androidx.compose.ui.graphics

object ColorKt {
    @JvmStatic fun Color(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32
    @JvmStatic fun Color(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
}
