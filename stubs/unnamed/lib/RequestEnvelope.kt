// Stand-in: kotlinx.coroutines' ProducerScope under its renamed name (the channel a channel flow collects into).
package unnamed

typealias RequestEnvelope = kotlinx.coroutines.channels.ProducerScope<Any?>
