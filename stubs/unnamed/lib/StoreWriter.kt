// Stand-in: DataStore internal under its renamed name (DataStoreImpl.writeData); members the first-commit copies call.
// Kotlin, since the write suspends.
package unnamed

interface StoreWriter {
    suspend fun writeData(newData: Any?, updateCache: Boolean)
}
