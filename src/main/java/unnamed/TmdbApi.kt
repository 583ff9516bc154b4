/*
 * Retrofit declaration of a suspending TMDB movie search, decoded into TmdbSearch.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import tv.dalritix.app.data.TmdbSearch

interface TmdbApi {
    /**
     * A null year is left out of the query.
     */
    @GET("search/movie")
    suspend fun search(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("year") year: Int?,
        @Query("include_adult") includeAdult: Boolean,
    ): TmdbSearch
}
