/*
 * Retrofit suspend calls to the pairing back end: create a pair code, poll it with a request body,
 * and fetch keys.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import tv.dalritix.app.data.KeysResponse
import tv.dalritix.app.data.PairNewResponse
import tv.dalritix.app.data.PairPollRequest
import tv.dalritix.app.data.PairPollResponse

/** The pairing back end. */
interface DeviceApi {
    @POST("api/pair/new")
    suspend fun newPairCode(): PairNewResponse

    @POST("api/pair/poll")
    suspend fun pollPair(@Body request: PairPollRequest): PairPollResponse

    /**
     * The auth argument is sent unchanged as the Authorization header value.
     */
    @GET("api/keys")
    suspend fun getKeys(@Header("Authorization") auth: String): KeysResponse
}
