package unnamed

object ResultUtils {
    /** Adds "http://" when the URL has no scheme and a trailing "/". */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }
}
