package unnamed

import java.util.Locale

/** A search query as compared with another: lower case, ends trimmed, runs of white space made one space. */
object QueryNormalizer {
    @JvmStatic
    fun normalize(query: String): String = query.lowercase(Locale.ROOT).trim().replace(Regex("\\s+"), " ")
}
