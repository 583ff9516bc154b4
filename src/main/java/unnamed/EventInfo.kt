/*
 * An event's start epoch, its status text and whether its time is exact.
 */
package unnamed

data class EventInfo(@JvmField val startEpoch: Long, @JvmField val status: String, @JvmField val exactTime: Boolean)
