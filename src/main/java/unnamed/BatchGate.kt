package unnamed

import kotlinx.coroutines.sync.Mutex

/** One EPG request at a time: acquire a turn, release it when the request is done. */
class BatchGate {
    private val mutex = Mutex()

    suspend fun acquire() = mutex.lock()

    fun release() = mutex.unlock()
}
