// Stand-in: kotlinx.coroutines internal under its renamed name (ChannelFlowOperator: flowCollect hands the
// upstream's values to a collector); members the first-commit copies call. Kotlin, since only a Kotlin copy
// (EnvelopeDispatcher) calls it.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

abstract class NetworkClient {
    abstract suspend fun dispatch(collector: FlowCollector<Any?>)
}
