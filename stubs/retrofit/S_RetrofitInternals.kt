// Stand-in for Retrofit's internals that TaggedStateHolder holds merged copies of: Call (ApiCall) and its response
// parsing, Callback (ApiCallback), CallAdapter (ResponseCallAdapter), DefaultCallAdapterFactory.ExecutorCallbackCall,
// OkHttpCall's okhttp3 callback (ResponseCallback), and the raw (okhttp3.Response) and parsed (retrofit2.Response) responses.
package unnamed

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

class RawResponse(@JvmField val response: okhttp3.Response)
class ParsedResponse(@JvmField val raw: RawResponse, @JvmField val body: Any?)

interface ApiCall { fun parseResponse(rawResponse: RawResponse): ParsedResponse }
interface ApiCallback {
    fun onResponse(call: ApiCall, response: ParsedResponse)
    fun onFailure(call: ApiCall, t: Throwable)
}
interface ResponseCallAdapter {
    fun getTypeToken(): Type
    fun wrapCallback(call: ApiCall): Any?
}
interface ResponseCallback {
    fun load(rawResponse: RawResponse)
    fun onError(error: IOException)
}

/** A call whose callbacks the executor runs; parsing goes to the wrapped call. */
class ExecutorCallbackCall(callbackExecutor: Executor, @JvmField val delegate: ApiCall) : ApiCall by delegate
