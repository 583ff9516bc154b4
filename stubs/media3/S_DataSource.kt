// Stand-in for Media3's data sources: DataSource (ConfigValue), DefaultHttpDataSource.Factory (HttpConfigSource, which
// PlaybackService configures as HttpRequestConfig), DefaultDataSource (ContextSourceConfig, SourceConfig), the wrapping
// source of the service's factory (ConfigWrapper) and DefaultMediaSourceFactory (DataSourceFactory).
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.PlaybackException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

/** DataSource: open a URI, read its bytes, close. Failures come as PlaybackException with Media3's IO codes. */
interface ConfigValue {
    fun open(uri: Uri): Long
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
    fun getResponseHeaders(): Map<String, List<String>>
    fun close()
}

/** DefaultHttpDataSource.Factory. */
open class HttpConfigSource : ConfigSource {
    @JvmField var userAgent: String? = null
    @JvmField var allowCrossProtocolRedirects = false
    @JvmField var connectTimeoutMs = 8000
    @JvmField var readTimeoutMs = 8000
    override fun getConfig(): ConfigValue = HttpSource(this)
}
class HttpRequestConfig : HttpConfigSource()

/** DefaultHttpDataSource. */
class HttpSource(private val f: HttpConfigSource) : ConfigValue {
    private var connection: HttpURLConnection? = null
    private var input: InputStream? = null
    /**
     * Takes a URI rather than Media3's DataSpec, so every open reads from the start, with no
     * position or length range.
     */
    override fun open(uri: Uri): Long {
        try {
            var url = URL(uri.toString())
            var redirects = 0
            while (true) {
                val c = url.openConnection() as HttpURLConnection
                c.connectTimeout = f.connectTimeoutMs; c.readTimeout = f.readTimeoutMs
                c.instanceFollowRedirects = false
                f.userAgent?.let { c.setRequestProperty("User-Agent", it) }
                val code = c.responseCode
                val location = c.getHeaderField("Location")
                // Any 300–308 status with a Location header counts as a redirect here, whereas
                // Media3 follows only 300–303, 307 and 308. After 20 hops the stub fails on the
                // status code, unlike Media3, which fails with a too-many-redirects error.
                if (code in 300..308 && location != null && redirects++ < 20) {
                    val next = URL(url, location)
                    if (next.protocol != url.protocol && !f.allowCrossProtocolRedirects)
                        throw PlaybackException("Disallowed cross-protocol redirect", null, 2001)
                    c.disconnect(); url = next; continue
                }
                connection = c
                if (code !in 200..299) { c.disconnect(); throw PlaybackException("Response code: $code", null, 2004) }
                input = c.inputStream
                return c.contentLengthLong
            }
        } catch (e: SocketTimeoutException) { throw PlaybackException(e.message, e, 2002)
        } catch (e: ConnectException) { throw PlaybackException(e.message, e, 2001)
        } catch (e: UnknownHostException) { throw PlaybackException(e.message, e, 2001)
        } catch (e: IOException) { throw PlaybackException(e.message, e, 2000) }
    }
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        try { input!!.read(buffer, offset, length) } catch (e: IOException) { throw PlaybackException(e.message, e, 2000) }
    override fun getResponseHeaders(): Map<String, List<String>> = connection?.headerFields.orEmpty().filterKeys { it != null }
    override fun close() { input?.close(); connection?.disconnect(); input = null; connection = null }
}

/** DefaultDataSource: local schemes through the content resolver, the rest through the upstream (HTTP) source. */
interface SourceConfig : ConfigValue
class ContextSourceConfig(private val context: Context, private val upstream: ConfigValue) : SourceConfig {
    private var local: InputStream? = null
    override fun open(uri: Uri): Long {
        // The asset and data schemes go to the HTTP upstream here, unlike Media3's
        // DefaultDataSource, which reads them itself.
        if (uri.scheme !in setOf("file", "content", "android.resource", null)) return upstream.open(uri)
        local = try { context.contentResolver.openInputStream(uri) } catch (e: IOException) { throw PlaybackException(e.message, e, 2005) }
            ?: throw PlaybackException("Could not open $uri", null, 2005)
        return -1L
    }
    override fun read(buffer: ByteArray, offset: Int, length: Int) = local?.read(buffer, offset, length) ?: upstream.read(buffer, offset, length)
    override fun getResponseHeaders() = if (local != null) emptyMap() else upstream.getResponseHeaders()
    override fun close() { local?.close() ?: upstream.close(); local = null }
}

/** The service's wrapping source (MediaBridge kind 13 hands it out): reads through the default source. */
class ConfigWrapper(private val upstream: SourceConfig) : ConfigValue by upstream

/** DefaultMediaSourceFactory over a data source factory. */
class DataSourceFactory(@JvmField val dataSourceFactory: ConfigSource)
