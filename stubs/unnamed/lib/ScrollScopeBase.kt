// Stand-in: Compose foundation's ScrollScope under its renamed name; members the first-commit copies call.
package unnamed

interface ScrollScopeBase {
    /** Scrolls by pixels and returns how many were consumed. */
    fun scrollBy(pixels: Float): Float

    companion object {
        /** A scope that scrolls nothing, passed where a resumed lowered method no longer reads its scope. */
        @JvmField val NONE: ScrollScopeBase = object : ScrollScopeBase {
            override fun scrollBy(pixels: Float) = 0f
        }
    }
}
