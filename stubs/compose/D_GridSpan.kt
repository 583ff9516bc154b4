// Stand-in for Compose foundation's lazy grid item spans (LazyGridItemSpanScope, GridItemSpan).
package androidx.compose.foundation.lazy.grid

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
}

class GridItemSpan(currentLineSpan: Int)
