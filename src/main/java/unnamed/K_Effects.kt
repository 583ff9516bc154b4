package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.VodStream

// The R8-merged effects of ComposablesKt's screens: each runs as a LaunchedEffect block.

/** Guide: the live categories; "All channels" is selected while nothing is. */
class CategoriesEffect(private val all: Category, private val repository: StreamRepository, private val channel: Channel,
                       private val categories: MutableState<Any?>, private val selected: MutableState<Any?>, continuation: Any?,
                       private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        categories.value = runCatching { repository.getLiveCategories(channel) }.getOrDefault(emptyList()).withoutHidden()
        if (selected.value == null) selected.value = all
    }
}

/** Live TV: the live categories. */
class LoadCategoriesEffect(private val repository: StreamRepository, private val channel: Channel, private val categories: MutableState<Any?>,
                           continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        categories.value = runCatching { repository.getLiveCategories(channel) }.getOrDefault(emptyList()).withoutHidden()
    }
}

/** Live TV: the channels of the selected category ("__all__" is every channel). */
class LoadStreamsEffect(continuation: Any?, private val selected: MutableState<Any?>, private val loading: MutableState<Any?>,
                        private val streams: MutableState<Any?>, private val channel: Channel, private val repository: StreamRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val category = selected.value as Category? ?: return
        loading.value = true
        streams.value = runCatching {
            if (category.categoryId == "__all__") repository.getLiveStreams(channel) else repository.getLiveStreamsByCategory(channel, category.categoryId)
        }.getOrElse { if (it is CancellationException) throw it; emptyList<LiveStream>() }
        loading.value = false
    }
}

/** The list goes back to its first row. */
class ScrollToTopEffect(private val listState: LazyListState, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.scrollToItem(0)
}

/** Focus returns to the movie's actions when the picker closes. */
class PickerFocusTask(private val shown: MutableState<Any?>, private val focus: FocusRequester, continuation: Any?, private val code: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(shown.value as Boolean)) focus.requestFocus()
    }
}

/** Focuses the requester once composed. */
class FocusRequestEffect(private val focus: FocusRequester, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = focus.requestFocus()
}

/** Focuses the version list once its versions are loaded. */
class VersionsFocusEffect(private val versions: MutableState<Any?>, private val focus: FocusRequester, continuation: Any?, private val code: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(versions.value as List<*>?).isNullOrEmpty()) focus.requestFocus()
    }
}

/** The movie's VOD info. */
class ScreenLoadTask(private val repository: StreamRepository, private val channel: Channel, private val stream: MutableState<Any?>,
                     private val info: MutableState<Any?>, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        info.value = runCatching { repository.getVodInfo(channel, (stream.value as VodStream).streamId) }.getOrNull()
    }
}

/** The TMDB match of the movie's title, while the panel has no poster or plot. */
class TmdbLookupTask(private val repository: StreamRepository, private val stream: MutableState<Any?>, private val result: MutableState<Any?>,
                     continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.value != null) return
        result.value = runCatching { repository.tmdbLookup(System.getProperty("dalritix.tmdb.key", ""), (stream.value as VodStream).name) }.getOrNull()
    }
}

/** Series: the series categories; the first is selected while nothing is. */
class CategoryLoadEffect(private val repository: StreamRepository, private val channel: Channel, private val categories: MutableState<Any?>,
                         private val selected: MutableState<Any?>, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = runCatching { repository.getSeriesCategories(channel) }.getOrDefault(emptyList())
        categories.value = list
        if (selected.value == null) selected.value = list.firstOrNull()
    }
}

/** Movies: the VOD categories; the first is selected while nothing is. */
class CategoryLoader(private val repository: StreamRepository, private val channel: Channel, private val categories: MutableState<Any?>,
                     private val selected: MutableState<Any?>, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = runCatching { repository.getVodCategories(channel) }.getOrDefault(emptyList())
        categories.value = list
        if (selected.value == null) selected.value = list.firstOrNull()
    }
}

/** The other versions of a search item (its group), kept by the item filter; a failure is shown as such. */
class ChannelSectionBuilder(private val repository: StreamRepository, private val channel: Channel, private val item: SearchItem,
                            private val filter: (Any?) -> Any?, private val versions: MutableState<Any?>, private val failed: MutableState<Any?>,
                            continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val group = item.group ?: return
        try {
            versions.value = repository.searchVersions(channel, group).filter { filter(it) == true }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            failed.value = true
        }
    }

    /** The R8-merged class also holds Compose UI's materializeModifier and Modifier.then(element), as Java calls them. */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <T : androidx.compose.ui.Modifier> materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): T =
            unnamed.stubjava.LoweredNames.modifier(ModifierOps.materialize(composer, modifier)) as T
        @JvmStatic fun <T : androidx.compose.ui.Modifier> resolveModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): T =
            materialize(composer, modifier)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <T : androidx.compose.ui.Modifier> withNode(modifier: androidx.compose.ui.Modifier, element: Any?): T =
            unnamed.stubjava.LoweredNames.modifier(if (element is androidx.compose.ui.Modifier) modifier.then(element) else modifier) as T
    }
}

/** Live categories the user has not hidden in Settings (their "live:<id>" key is in hiddenKeys). */
suspend fun List<Category>.withoutHidden(): List<Category> {
    val hidden = AppContainer.get().settingsStore().hiddenKeys.first()
    return filter { ComposeHelpers.scopedKey("live", it.categoryId) !in hidden }
}
