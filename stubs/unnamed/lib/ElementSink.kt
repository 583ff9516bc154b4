// Stand-in: Kotlin stdlib internal under its renamed name (SequenceScope: yield(value) in its lowered form, which
// suspends the builder until the next element is asked for); members the first-commit copies call. Kotlin, since a
// Kotlin copy (BitScanContinuation) calls it.
package unnamed

interface ElementSink {
    fun yieldElement(continuation: CoroutineContinuation, element: Any?): Any?
}
