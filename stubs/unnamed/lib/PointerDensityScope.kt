// Stand-in: Compose UI's Density under its renamed name (packed sizes as two floats, text units as Compose packs
// them); members the first-commit copies call. Kotlin, since only Kotlin copies (PointerTimeoutScope) use it.
package unnamed

import kotlin.math.roundToInt

interface PointerDensityScope {
    fun getDensity(): Float

    fun getFontScale(): Float

    /** Size (px) to DpSize. */
    fun packedPxToDp(l: Long): Long = packTwo(first(l) / getDensity(), second(l) / getDensity())

    /** DpSize to Size (px). */
    fun packedDpToPx(l: Long): Long = packTwo(first(l) * getDensity(), second(l) * getDensity())

    /** TextUnit (sp) to dp. */
    fun spPackedToFloat(l: Long): Float = second(l) * getFontScale()

    /** TextUnit (sp) to px. */
    fun spPackedToPx(l: Long): Float = spPackedToFloat(l) * getDensity()

    fun pxIntToDp(i: Int): Float = i / getDensity()

    fun pxToDp(f: Float): Float = f / getDensity()

    /** Dp to whole px. */
    fun roundToPx(f: Float): Int = (f * getDensity()).roundToInt()

    fun pxToSpPacked(f: Float): Long = sp(f / (getFontScale() * getDensity()))

    fun dpToPx(f: Float): Float = f * getDensity()

    fun dpToSpPacked(f: Float): Long = sp(f / getFontScale())

    private fun first(l: Long) = Float.fromBits((l shr 32).toInt())

    private fun second(l: Long) = Float.fromBits((l and 0xFFFFFFFFL).toInt())

    private fun packTwo(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

    /** TextUnit's packing: the sp unit type above the value's float bits. */
    private fun sp(value: Float) = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
