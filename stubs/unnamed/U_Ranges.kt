// Stand-in for kotlin's `until` range as the lowered Java code walks it (TrackSheetKt): an Iterable whose
// iterator keeps hasNext as a field, the shape of Kotlin's IntProgressionIterator.
package unnamed.lowered

open class IntRange(@JvmField val first: Int, private val endExclusive: Int) : Iterable<Int> {
    override fun iterator() = IntIterator(first, endExclusive)
}

class IntIterator(start: Int, private val end: Int) : Iterator<Int> {
    private var next = start
    @JvmField var hasNext = start < end
    override fun hasNext() = hasNext
    override fun next() = nextInt()
    fun nextInt(): Int {
        if (!hasNext) throw NoSuchElementException()
        val value = next++
        hasNext = next < end
        return value
    }
}
