/*
 * Retrofit declaration of the panel's one endpoint, player_api.php: every method is a suspending
 * GET to that path with username and password as query parameters. Every method except login also
 * sends an action string, supplied by the caller, that selects what the server answers. Methods
 * that share a signature differ only in the type Retrofit decodes the reply into, such as the
 * three category lists. Nullable category_id arguments are left out of the URL when null, as
 * Retrofit drops null query values.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import tv.dalritix.app.data.AuthResponse
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.HealthResponse
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SearchVersions
import tv.dalritix.app.data.SeriesInfo
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.ShortEpgResponse
import tv.dalritix.app.data.VodInfo
import tv.dalritix.app.data.VodStream

/** The panel's player_api.php. */
interface XtreamApi {
    /**
     * Credentials alone, with no action; the reply decodes as AuthResponse.
     */
    @GET("player_api.php")
    suspend fun login(@Query("username") username: String, @Query("password") password: String): AuthResponse

    @GET("player_api.php")
    suspend fun getLiveCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String,
    ): List<Category>

    @GET("player_api.php")
    suspend fun getVodCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String,
    ): List<Category>

    @GET("player_api.php")
    suspend fun getSeriesCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String,
    ): List<Category>

    /**
     * A null categoryId omits category_id from the query entirely; the same holds for
     * getVodStreams and getSeries.
     */
    @GET("player_api.php")
    suspend fun getLiveStreams(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String?, @Query("action") action: String,
    ): List<LiveStream>

    @GET("player_api.php")
    suspend fun getVodStreams(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String?, @Query("action") action: String,
    ): List<VodStream>

    @GET("player_api.php")
    suspend fun getSeries(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String?, @Query("action") action: String,
    ): List<SeriesItem>

    /**
     * Ids go out as plain numbers: vod_id here, and series_id and stream_id in the calls below.
     */
    @GET("player_api.php")
    suspend fun getVodInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("vod_id") vodId: Long, @Query("action") action: String,
    ): VodInfo

    @GET("player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("series_id") seriesId: Long, @Query("action") action: String,
    ): SeriesInfo

    /**
     * Shares ShortEpgResponse with getShortEpg but sends no limit; which data comes back rests on
     * the action the caller passes.
     */
    @GET("player_api.php")
    suspend fun getSimpleDataTable(
        @Query("username") username: String, @Query("password") password: String,
        @Query("stream_id") streamId: Long, @Query("action") action: String,
    ): ShortEpgResponse

    @GET("player_api.php")
    suspend fun getShortEpg(
        @Query("username") username: String, @Query("password") password: String,
        @Query("stream_id") streamId: Long, @Query("limit") limit: Int, @Query("action") action: String,
    ): ShortEpgResponse

    /**
     * All ids travel in one stream_ids string, so the caller joins them before the call.
     */
    @GET("player_api.php")
    suspend fun getChannelHealth(
        @Query("username") username: String, @Query("password") password: String,
        @Query("stream_ids") streamIds: String, @Query("action") action: String,
    ): HealthResponse

    @GET("player_api.php")
    suspend fun search(
        @Query("username") username: String, @Query("password") password: String,
        @Query("query") query: String, @Query("action") action: String,
    ): SearchResponse

    /**
     * Same query as search, decoded instead as SearchVersions.
     */
    @GET("player_api.php")
    suspend fun searchVersions(
        @Query("username") username: String, @Query("password") password: String,
        @Query("query") query: String, @Query("action") action: String,
    ): SearchVersions
}
