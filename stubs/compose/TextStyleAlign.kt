// Stand-in for Compose UI TextAlign (Left 1, Right 2, Center 3, ...).
package androidx.compose.ui.text.style

class TextAlign(@JvmField val value: Int)
