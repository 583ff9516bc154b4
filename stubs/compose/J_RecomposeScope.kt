// Stand-in for the Compose runtime's updateChangedFlags, which a restart lambda applies to the change
// flags it was recorded with: "same" bits become "unknown" (uncertain) before they are passed again.
@file:JvmName("RecomposeScopeImplKt")
package androidx.compose.runtime

private const val changedLowBitMask = 0x12492492
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
