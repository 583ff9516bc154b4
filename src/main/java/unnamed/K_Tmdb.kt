package unnamed

import java.util.Locale
import tv.dalritix.app.data.TmdbResult

/** The TMDB poster's image URL, or null without a poster path. */
fun TmdbResult.posterUrl(): String? =
    posterPath?.let { System.getProperty("dalritix.tmdb.image", "https://image.tmdb.org/t/p/w342") + it }

/** The TMDB vote average with one decimal, e.g. "7.5". */
val TmdbResult.ratingText: String?
    get() = voteAverage?.let { String.format(Locale.US, "%.1f", it) }
