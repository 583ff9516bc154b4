// Stand-in: Compose UI (an R8-merged lambda class; the byte picks the body) internal under its renamed name; members the first-commit copies call.
package unnamed

class IndexedLambda(private val owner: Any?, private val kind: Byte) : () -> Any? {
    /** Kind 27: the nested-scroll dispatcher's coroutine scope. */
    override fun invoke(): Any? = when (kind.toInt()) {
        27 -> (owner as NestedScrollDispatcher).d
        else -> null
    }
}
