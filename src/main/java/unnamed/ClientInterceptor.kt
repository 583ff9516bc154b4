package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** The HTTP client's two application interceptors; both hand the request on unchanged. */
enum class ClientInterceptor : Interceptor {
    SKIP_CHECK_IN,
    DEFAULT;

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
