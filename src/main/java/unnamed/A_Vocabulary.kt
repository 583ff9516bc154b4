package unnamed

import androidx.compose.runtime.Composer

// The stdlib text, collection, range and error helpers under the names the Java callers use.
/** StringUtil under the name AudioErrorListener uses. */
class StringSearch : StringUtil()

open class StringUtil {
    companion object {
        @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
        @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
        @JvmStatic fun lines(text: CharSequence) = text.lines()
        @JvmStatic fun removePrefix(text: String, prefix: String) = text.removePrefix(prefix)
        @JvmStatic fun substringBefore(text: String, delimiter: Char) = text.substringBefore(delimiter)
        @JvmStatic fun substringAfterLast(text: String, delimiter: Char) = text.substringAfterLast(delimiter)
        @JvmStatic fun trim(text: String): CharSequence = text.trim()
        /** The diagnostics line clip: sanitized, then at most [limit] characters. */
        @JvmStatic fun truncate(limit: Int, text: String): String = DiagReporter.sanitizeTruncate(limit, text)
    }
}

class StringUtils : StringUtil()

object LongParser {
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun parseLong(text: String): Long? = text.toLongOrNull()
}

open class CollectionUtil {
    companion object {
        @JvmStatic fun first(list: List<*>): Any? = list.first()
        @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
        @JvmStatic fun last(list: List<*>): Any? = list.last()
        @JvmStatic fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
        @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>) = if (items is Collection<*>) items.size else 10
    }
}

class CollectionUtils : CollectionUtil()

object MathUtils {
    /** The restart lambdas' change flags (updateChangedFlags), under the names ContentLambda and ContentWrapper call. */
    @JvmStatic fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun normalize(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
    /** The indices 0 until [end]: callers walk a group's tracks by index. */
    @JvmStatic fun rangeTo(start: Int, end: Int) = unnamed.lowered.IntRange(start, end)
    /** A live stream, told by its URI path (/live/ or /dalritix/); none without a source. */
    @JvmStatic fun isLive(source: MediaSource?): Boolean = source?.uri?.path?.let { "/live/" in it || "/dalritix/" in it } == true
}

object ErrorUtil {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

object MapUtils {
    @JvmStatic fun capacityFor(size: Int) = if (size < 3) size + 1 else if (size < 1 shl 30) (size / 0.75f + 1f).toInt() else Int.MAX_VALUE
    @JvmStatic fun plus(map: Map<*, *>, other: Map<*, *>): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(map).apply { putAll(other) }
    @JvmStatic fun mapOf(pairs: Array<KeyValue>): Map<Any?, Any?> = pairs.associate { it.first to it.second }
    @JvmStatic fun toImmutableMap(map: Map<*, *>): Map<Any?, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
}

/** Updater.set and the key-hash step of node emission on the Compose stand-in's composer; a media item's id. */
object ResultUtil {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun set(setter: Any?, composer: Any?, value: Any?) = NodeUpdater.set(setter as Function2<UiNode, Any?, Unit>, composer as Composer, value)
    @JvmStatic fun commit(composer: Any?) = NodeUpdater.updateKeyHash(composer as Composer)
    @JvmStatic fun finishSetup(composer: Any?) = NodeUpdater.updateKeyHash(composer as Composer)
    /** The media item's id, null without an item. */
    @JvmStatic fun mediaId(item: PlayerState?): String? = item?.id
    /** What a stats holder records of the item switched to: its media id. */
    @JvmStatic fun toMediaInfo(item: PlayerState?): String? = item?.id
}

/** The stdlib's empty list and set (EmptyList / EmptySet) as the Java callers name them. */
object EmptyItems : List<Any?> by emptyList() {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()
    override fun hashCode() = 1
    override fun toString() = "[]"
}

object EmptyItemSet : Set<Any?> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0
    override fun toString() = "[]"
}

object KeyUtil {
    /** StringBuilder(a).append(b)... as a string template's first pieces. */
    @JvmStatic fun builder(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}

object Strings {
    /** a + b, as Java's string concatenation (null as "null"). */
    @JvmStatic fun concat(a: String?, b: String?) = "$a$b"
}
