// Stand-in for Compose UI unit internals that Density.java uses: packed TextUnit (type in bits 32-39, value as
// float bits below), packed sizes (width high, height low) and font-scale converters (no non-linear tables here).
package unnamed

interface FontScaleConverter {
    fun toSp(dp: Float): Float
    fun toDp(sp: Float): Float
}

object FontScaleConverters {
    @JvmField val SCALES = floatArrayOf(1.15f, 1.3f, 1.5f, 1.8f, 2f)
    @JvmStatic fun forScale(fontScale: Float): FontScaleConverter? = null
}

object TextUnitPacking {
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

object TextUnitParts {
    @JvmStatic fun type(packed: Long): Long = packed and 0xFF00000000L
    @JvmStatic fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitTypes {
    @JvmStatic fun same(a: Long, b: Long): Boolean = a == b
}

object PackedSizes {
    @JvmStatic fun pack(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

object DpSizeParts {
    @JvmStatic fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
