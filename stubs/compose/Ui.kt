// Stand-in for Compose UI: Modifier chains and the node tree that the composition emits (layouts, texts,
// images and icons with their descriptions, text fields), with their click, focus, key and value handlers.
// Nothing is measured or drawn; the tree can be printed as indented text and driven by text.
package androidx.compose.ui

interface Modifier {
    fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)
    fun elements(): List<Element> = emptyList()

    interface Element : Modifier {
        override fun elements(): List<Element> = listOf(this)
    }

    companion object : Modifier {
        override fun then(other: Modifier) = other
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun elements() = outer.elements() + inner.elements()
}

class ClickableModifier(label: String?, val onClick: () -> Unit) : Modifier.Element

class FocusChangedModifier(val onFocusChanged: (Boolean) -> Unit) : Modifier.Element

class KeyEventModifier(preview: Boolean, val onKeyEvent: (android.view.KeyEvent) -> Boolean) : Modifier.Element
