/*
 * Adapts source.perform() into a suspend block taking a CoroutineScope; each invocation calls it
 * once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ContinuationTask(
    private val source: EventSource,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.perform()
    }
}
