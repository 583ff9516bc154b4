// Stand-in for Compose UI ResolvedTextDirection.
package androidx.compose.ui.text.style

enum class ResolvedTextDirection { Ltr, Rtl }
