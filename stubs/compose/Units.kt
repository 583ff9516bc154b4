// Stand-in for Compose UI units: Constraints as a packed value, sp/em as packed Longs.
package androidx.compose.ui.unit

class Constraints(@JvmField val value: Long)

object ConstraintsKt {
    /** Packs (minWidth, maxWidth, minHeight, maxHeight) as four 16-bit fields. */
    @JvmStatic
    fun offset(constraints: Long, horizontal: Int, vertical: Int): Long {
        fun f(i: Int) = ((constraints ushr (16 * i)) and 0xFFFF).toInt()
        fun g(v: Int, d: Int) = (v + d).coerceAtLeast(0).toLong() and 0xFFFF
        return g(f(0), horizontal) or (g(f(1), horizontal) shl 16) or (g(f(2), vertical) shl 32) or (g(f(3), vertical) shl 48)
    }
}

object TextUnitKt {
    private const val SP = 1L shl 32
    private const val EM = 2L shl 32
    @JvmStatic fun getSp(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun getEm(value: Double): Long = EM or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
