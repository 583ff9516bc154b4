package unnamed

import java.util.PriorityQueue

// DivxTimestampRenderer's retiming state for one codec configuration: the queued input times and what the last output
// buffer was given.
class TimestampState {
    @JvmField val queue = PriorityQueue<Long>()
    @JvmField var lastIndex = -1
    @JvmField var lastTimestamp = Long.MIN_VALUE
    @JvmField var lastInputTimestamp = Long.MIN_VALUE
    @JvmField var adjustedTimestamp = 0L
    @JvmField var backwardCount = 0
    @JvmField var sampleCount = 0
}
