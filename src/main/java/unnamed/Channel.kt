package unnamed

/** The saved IPTV account. */
data class Channel(val baseUrl: String, val username: String, val password: String) : NavState
