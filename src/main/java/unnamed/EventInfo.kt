package unnamed

data class EventInfo(val start: Long, val status: String, val timeKnown: Boolean)
