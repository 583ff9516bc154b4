package unnamed

import android.net.Uri

/** Open: the first commit's IntValueKey extends it (a key base class under the same renamed name). */
open class ResultUtils {
    companion object {
        /** Adds "http://" when the URL has no scheme and a trailing "/". */
        @JvmStatic
        fun normalizeUrl(url: String): String {
            val trimmed = url.trim()
            val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
            return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
        }

        /** The stream id in a stream URL (its last path segment less the extension), as diagnostics name the channel. */
        @JvmStatic
        fun extractChannel(uri: Uri): String? = uri.lastPathSegment?.substringBefore('.')

        /** Suppliers.memoize: the factory runs once, on the first get(). */
        @JvmStatic fun lazy(factory: () -> Any?) = LazyValue(factory)
    }
}
