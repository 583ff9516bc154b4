// Stand-in: androidx.collection internal under its renamed name (a ScatterSet's Set view, reaching the set's table);
// members the first-commit copies call. Kotlin, since a Kotlin copy (BitScanContinuation) reads it.
package unnamed

class ScatterCollection(@JvmField val storage: Table) {
    /** ScatterSet's table: one metadata byte per slot (below 0x80 when occupied), eight to a word, and the elements. */
    class Table(@JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)
}
