// Stand-in: kotlinx.coroutines internal under its renamed name (SendingCollector: a collector that sends each
// value into a channel); Kotlin, since only a Kotlin copy (EnvelopeDispatcher) builds it.
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ResponseWrapper(private val channel: SendChannel<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(value)
}
