// Stand-in for Compose UI source-level units and text overflow: a Dp is a Float, an sp a packed Long.
package androidx.compose.ui.unit

val Int.dp: Float get() = toFloat()
val Int.sp: Long get() = TextUnitKt.getSp(this)
