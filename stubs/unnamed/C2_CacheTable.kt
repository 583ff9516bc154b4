// Stand-in for the library cache internals that SearchAction variant 0 copies (R8 names): a holder whose
// owner keeps a String-keyed entry table guarded by a monitor object; s82 also holds the scatter-map table
// that DelegatingMeasureResult's copy (Compose SubcomposeLayout) sweeps. Nothing in the app builds variant 0.
package unnamed

class Entry
class Monitor
class s82 {
    private val entries = HashMap<String, Entry>(); fun k(key: String): Entry? = entries[key]
    // androidx.collection MutableScatterMap's table (a metadata, b keys, c values), as SubcomposeLayout's copy scans it
    @JvmField var a = LongArray(0); @JvmField var b = arrayOfNulls<Any>(0); @JvmField var c = arrayOfNulls<Any>(0)
    /** removeValueAt: marks the slot deleted (0xFE) and clears it. */
    fun l(index: Int): Any? {
        val old = c[index]; val shift = (index and 7) shl 3
        a[index shr 3] = (a[index shr 3] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
        b[index] = null; c[index] = null
        return old
    }
}
class Owner(@JvmField val monitor: Monitor, @JvmField val table: s82)
class Holder(@JvmField val owner: Owner)
