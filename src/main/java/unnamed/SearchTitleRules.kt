package unnamed

/** Rules that strip a title down to what the search matches on. */
object SearchTitleRules {
    /** Bracketed parts, years, quality and language tags. */
    val noisePatterns = listOf(
        Regex("[\\[(][^\\])]*[\\])]"),
        Regex("\\b(19|20)\\d{2}\\b"),
        Regex("\\b(4K|UHD|FHD|HD|SD|HEVC|H265|H264|MULTI|DUAL|VOSTFR)\\b", RegexOption.IGNORE_CASE),
    )

    /** A country or provider prefix such as "FR: " or "EN | ". */
    val tagPattern = Regex("^\\s*[A-Z]{2,4}\\s*[:\\-|]\\s*")
}
