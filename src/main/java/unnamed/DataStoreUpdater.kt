/*
 * Applies a suspend transform to the held value under a mutex, and only while initialization is
 * still running. A changed result is persisted through the writer and then cached.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreUpdater(
    private val store: Mutex,
    private val initializer: BoundState,
    private val migrations: DataHolder,
    private val scope: StoreWriter
) {

    @JvmName("updateData")
    suspend fun updateData(
        transform: suspend (Any?) -> Any?
    ): Any? {
        return store.withLock {
            if (initializer.completed) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val currentData = migrations.value
            val updatedData = transform.invoke(currentData)

            // Compares with equals, so a transform that returns an equal value skips the write.
            if (updatedData != migrations.value) {
                // Writing before updating the holder means a failing write leaves the cached value
                // as it was.
                scope.writeData(updatedData, false)
                migrations.value = updatedData
            }

            migrations.value
        }
    }
}
