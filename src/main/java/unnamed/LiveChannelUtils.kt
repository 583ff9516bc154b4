package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream

/** Live TV section pieces (minimal forms until the Live TV screen joins them). */
object LiveChannelUtils {
    /** A home section's header with its caption ("Action" · "On demand"): renderSubtitle under the name PlayerLambda gives it. */
    @JvmStatic fun sectionHeader(title: String, caption: String, showCaption: Boolean, composer: Composer, changed: Int, defaults: Int) =
        renderSubtitle(title, if (showCaption) caption else null, showCaption, composer, changed, defaults)

    /** Home "channels" row: streams that have a logo. */
    @JvmStatic fun isEligible(stream: LiveStream): Boolean = stream.hasLogoIcon()

    /** Separator entries of a playlist ("##### NEWS #####", "----"): names with no letter or digit, or led by a run of symbols. */
    @JvmStatic fun isExcludedName(name: String): Boolean = separatorName.containsMatchIn(name)

    private val separatorName = Regex("^\\s*([#=*~_|-]{2,}|[^\\p{L}\\p{N}]*$)")

    /** Names that key a channel on their own in the home "channels" row (none known). */
    @JvmField val channelKeywords: List<String> = emptyList()

    /** Live categories left off Home when the channel numbers are in order: pay-per-view, 24/7 loops, radio. */
    @JvmField val categoryExclusionRegex = Regex("(?i)\\b(ppv|24/7|radio)\\b")

    /** A section title with an optional badge ("Favorites" · "Live"); it recomposes through the first commit's ShowDialogAction. */
    @JvmStatic
    fun renderSubtitle(title: String, badge: String?, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1603125470)
        Row {
            Text(title)
            badge?.let { Text(it) }
        }
        composer.endRestartGroup()?.updateBlock = ShowDialogAction(title, badge, highlighted, changed, defaults)
    }

    /** Category tabs: the first categories, each a tab that hands (channel, category) to onSelect. */
    @JvmStatic
    fun renderCategoryTabs(shown: List<*>, all: List<*>, channel: Channel, repository: StreamRepository, onSelect: Function2<Any?, Any?, Any?>,
                           action: () -> Unit, composer: Composer, changed: Int) = Row {
        shown.forEach { c -> Button({ onSelect(channel, c) }) { Text(if (c is Category) c.categoryName else c.toString()) } }
    }

    /** A row of chips, (key, label) each; a click hands the key to onSelect. */
    @JvmStatic
    fun renderChips(chips: List<Pair<String, String>>, onSelect: (String) -> Unit, composer: Composer, changed: Int) = Row {
        chips.forEach { (key, label) -> Button({ onSelect(key) }) { Text(label) } }
    }

    /** A live channel: its name; a click runs onClick. */
    @JvmStatic
    fun StreamItem(stream: LiveStream, channel: Channel, repository: StreamRepository, onClick: () -> Any?, composer: Composer, changed: Int) =
        Button({ onClick() }) { Text(stream.name) }

    /** A list of live channels: a click opens the channel with the whole list as its zapping queue. */
    @JvmStatic
    fun StreamList(streams: List<*>, channel: Channel, repository: StreamRepository, theme: ThemeConfig, composer: Composer, changed: Int) = Column {
        streams.forEach { s -> val stream = s as LiveStream; StreamItem(stream, channel, repository, { openLiveStream(channel, repository, streams, stream, theme) }, composer, 0) }
    }

    /** A grid of search results: each item's name; a click hands the item to onClick. */
    @JvmStatic
    fun renderItemGrid(items: List<*>, theme: ThemeConfig, onClick: (Any?) -> Unit, composer: Composer, changed: Int) = Column {
        items.forEach { item -> Button({ onClick(item) }) { Text((item as tv.dalritix.app.data.SearchItem).name ?: "") } }
    }
}
