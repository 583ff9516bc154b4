// Stand-in: DataStore internal under its renamed name (the data store's read of its current data, with the
// inter-process coordinator whose version a failed read carries); members the first-commit copies call. Kotlin,
// since only a Kotlin copy (SafeFileReader) calls it.
package unnamed

interface Decoder {
    suspend fun decodeFrames(hasLock: Boolean): Any?

    fun lock(): Counter

    /** The coordinator: its version is counted up on each write. */
    interface Counter {
        fun currentCount(): Int
    }
}
