// Stand-in for Compose UI TextOverflow (the lowered Text takes its Int value).
package androidx.compose.ui.text.style

object TextOverflow {
    const val Ellipsis = 2
}
