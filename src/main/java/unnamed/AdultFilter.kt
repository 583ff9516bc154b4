package unnamed

import tv.dalritix.app.data.LiveStream

/** Names of adult categories and channels. */
val adultLivePattern = Regex("(?i)(\\bxxx\\b|\\badults?\\b|\\bporn|\\b18\\s*\\+)")

object AdultFilter {
    @JvmStatic
    fun isAdult(name: String?): Boolean = name != null && adultLivePattern.containsMatchIn(name.trim())
}

/** Drops adult-named streams. */
fun List<LiveStream>.normalize(): List<LiveStream> = filterNot { AdultFilter.isAdult(it.name) }
