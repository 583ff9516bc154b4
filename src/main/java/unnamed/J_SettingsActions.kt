package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tv.dalritix.app.data.Category

/** Dropdown rows of the settings screen: a click moves the setting on to its next choice (0 video engine, 1 video fit, 2 buffer size). */
class SettingsAction(private val kind: Byte, private val scope: CoroutineScope, private val settings: AppStateRepository, private val current: State<*>) : () -> Unit {
    override fun invoke() {
        val choices = when (kind.toInt()) {
            0 -> listOf("auto", "hardware", "compat")
            1 -> listOf("fit", "fill", "stretch")
            else -> listOf("low", "normal", "high")
        }
        val next = choices[(choices.indexOf(current.value) + 1) % choices.size]
        scope.launch {
            when (kind.toInt()) {
                0 -> settings.setPlaybackMode(next)
                1 -> settings.setVideoFit(next)
                else -> settings.setBufferSize(next)
            }
        }
    }
}

/**
 * Saves a setting: 0/1/2 hide or show a live / movie / series category (its key in hiddenKeys),
 * 3 subtitles by default, 4 autoplay next, 5 movies & series on Home, 6 even out volume, 7 prefer software decoder.
 */
class SectionClickListener(private val scope: CoroutineScope, private val settings: AppStateRepository, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        scope.launch {
            when (kind.toInt()) {
                0, 1, 2 -> {
                    val key = ComposeHelpers.scopedKey(listOf("live", "vod", "series")[kind.toInt()], (value as Category).categoryId)
                    val hidden = settings.hiddenKeys.first()
                    settings.setHiddenKeys(if (key in hidden) hidden - key else hidden + key)
                }
                3 -> settings.setSubtitlesByDefault(value as Boolean)
                4 -> settings.setAutoPlayNext(value as Boolean)
                5 -> settings.setVodOnHome(value as Boolean)
                6 -> settings.setEvenOutVolume(value as Boolean)
                else -> settings.setPreferSoftwareDecoder(value as Boolean)
            }
        }
    }
}

/** The hidden-categories list: one section per content kind, a header and a row per category that shows and flips whether it is hidden. */
object SectionListBuilder {
    @JvmStatic
    fun addSection(scope: androidx.compose.foundation.lazy.LazyListScope, title: String, kind: String, categories: List<*>, hidden: Set<*>, onToggle: (Any?) -> Unit) {
        scope.item("h:$kind", null) { _, _, _ -> androidx.compose.material3.Text("$title · ${categories.size}") }
        val keyOf = KeyedActionWriter(kind, 1)
        scope.items(categories.size, { i -> keyOf.apply(categories[i])!! }, { null }) { _, i, _, _ ->
            val category = categories[i] as Category
            val isHidden = ComposeHelpers.scopedKey(kind, category.categoryId) in hidden
            androidx.compose.material3.Button({ onToggle(category) }) {
                androidx.compose.material3.Text(category.categoryName)
                androidx.compose.material3.Text(if (isHidden) "Hidden" else "Shown")
            }
        }
    }
}
