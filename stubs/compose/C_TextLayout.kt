// Stand-in for Compose UI's TextLayoutResult as onTextLayout reports it: nothing is measured, so it
// only says whether the text overflowed.
package androidx.compose.ui.text

class TextLayoutResult(val hasVisualOverflow: Boolean)
