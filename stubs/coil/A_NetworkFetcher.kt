// Stand-in for Coil's NetworkFetcher pieces that SearchSuspendAction case 2 runs: the network response,
// the fetcher's disk-cache steps (this loader has no disk cache), and the fetch result with its source.
package unnamed

import okhttp3.ResponseBody
import okio.Buffer
import okio.FileSystem
import okio.Path

class MediaTypeText(private val value: String) {
    fun text() = value
}

class HttpResponseData(@JvmField val code: Int, @JvmField val body: ResponseBody?, @JvmField val mediaType: MediaTypeText?)

/** A disk-cache entry: the stored response and the file holding the body. */
class CacheSnapshot(@JvmField val metadata: HttpResponseData, @JvmField val data: Path)

enum class NetworkSource { MEMORY, DISK, NETWORK }

class BufferSource(@JvmField val buffer: Buffer, @JvmField val fileSystem: FileSystem, @JvmField val metadata: Any?)

class ResultHolder(@JvmField val source: Any, @JvmField val mimeType: String?, @JvmField val dataSource: NetworkSource)

object BodyReader {
    @JvmStatic fun readAll(body: ResponseBody): Buffer = Buffer().also { it.writeAll(body.source()) }
}

class SearchRepository(@JvmField val address: String, private val diskCache: FileSystem?) {
    fun fileStore(): FileSystem = diskCache ?: FileSystem.SYSTEM

    /** Without a disk cache nothing is written and there is no snapshot. */
    fun writeToCache(snapshot: CacheSnapshot?, cached: HttpResponseData?, response: HttpResponseData): CacheSnapshot? = null

    fun cachedResponse(snapshot: CacheSnapshot): HttpResponseData = snapshot.metadata

    fun snapshotSource(snapshot: CacheSnapshot) = BufferSource(Buffer().also { b -> fileStore().read(snapshot.data) { b.writeAll(this) } }, fileStore(), null)

    companion object {
        @JvmStatic fun checkResponse(response: HttpResponseData) {
            if (response.code !in 200..299 && response.code != 304) throw IllegalStateException("HTTP ${response.code}")
        }

        /** The content type unless it is a generic one, else the type guessed from the URL's extension. */
        @JvmStatic fun mimeTypeOf(url: String, contentType: String?): String? {
            if (contentType != null && !contentType.startsWith("text/plain") && !contentType.startsWith("application/octet-stream")) return contentType.substringBefore(';')
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.substringBefore('?').substringAfterLast('.', "").lowercase())
        }
    }
}
