/*
 * Builds the Compose screens of a TV streaming client, plus a few standalone helpers. TabContent
 * keeps the selected ContentType and picks a screen by its ordinal: live list, guide, movies,
 * series, favorites, search or settings. It passes each screen the same host, action set and
 * theme. Each screen keeps its state in remembered slots, launches keyed effects that load
 * categories and streams into that state, and rebuilds list content only when the inputs it
 * captured change; the live list and the guide apply the same parental rule. Playback goes through
 * openStream, which gives the visible list to PlaybackQueue first, or through playEpisode. The
 * other functions (packed offset math, 4x4 matrix product, XML tag skipping, IconCompat
 * conversion, timeout queue polling) share no state with the screens.
 */
@file:JvmName("ComposablesKt")

package unnamed

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.TmdbResult
import tv.dalritix.app.data.VodInfo
import tv.dalritix.app.data.VodInfoDetail
import tv.dalritix.app.data.VodStream
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.SeriesInfo
import tv.dalritix.app.data.SeriesItem
import unnamed.PlayerLauncher
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import tv.dalritix.app.data.SearchItem
import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.unit.TextUnitKt
import coil.compose.SingletonAsyncImageKt
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.LayoutKt

// Guide screen: category chips, an hour ruler and one programme row per channel, all rows sharing one
// horizontal scroll state that starts half an hour before the current time.
fun GuideScreen(channel: Channel, repository: StreamRepository, themeConfig: ThemeConfig, composer: ComposerImpl, changed: Int) {
    // The four node setters are fetched once and reused for every layout node this screen emits:
    // the outer column, the ruler row, the scrolling hour row and each of the 24 hour cells.
    val setModifier = LayoutConstants.SET_MODIFIER
    val setCompositeKeyHash = LayoutConstants.SET_KEY_HASH
    val setLocalMap = LayoutConstants.SET_LOCALS
    val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
    // The restart group opened here is closed by endRestartGroup at the bottom. Every start call
    // below is matched by an end call in reverse order, so adding a node or group means adding its
    // end in the matching place.
    composer.startRestartGroup(760019776)
    // Builds Compose change bits: 2 means same and 4 means changed for channel, 16/32 for
    // repository, 128/256 for themeConfig. The caller's changed bits are ORed in. Example: channel
    // same, new repository instance, same theme gives 2|32|128 = 162.
    var dirty = (if (composer.changed(channel)) 4 else 2) or changed or (if (composer.changedInstance(repository)) 32 else 16)
    // themeConfig is only compared here when the caller has not already reported its state in bits
    // 0x180.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(themeConfig)) 256 else 128)
    }
    // Skips only when all three "same" bits (2, 16, 128) are set and the force bit 1 is clear,
    // i.e. dirty & 0x93 == 146. With the example 162 the mask gives 130, so the body runs;
    // otherwise skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = Composer.Empty
        // Remembered slots are matched by position, so each rememberedValue/updateRememberedValue
        // pair below must run in the same order on every pass. Composer.Empty marks a slot that is
        // being filled for the first time.
        var categoriesSlot = composer.rememberedValue()
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(emptyList<Category>())
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableValue
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableValue
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateFactory.mutableStateOf(emptyList<LiveStream>())
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableValue
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableValue
        var allCategorySlot = composer.rememberedValue()
        if (allCategorySlot === empty) {
            // The "__all__" sentinel is created once and kept in its slot, so the same instance is
            // prepended to the list and can be compared by identity in the chips and loaders.
            allCategorySlot = Category("__all__", "All channels")
            composer.updateRememberedValue(allCategorySlot)
        }
        val allCategory = allCategorySlot as Category
        // categoriesWithAll is rebuilt only when the loaded list changes. Example: loaded [News,
        // Sports] gives [All channels, News, Sports]; an empty load still gives [All channels].
        val categoriesChanged = composer.changed(categories.value as List<*>)
        var withAllSlot = composer.rememberedValue()
        if (categoriesChanged || withAllSlot === empty) {
            withAllSlot = listOf(allCategory) + (categories.value as List<*>)
            composer.updateRememberedValue(withAllSlot)
        }
        val categoriesWithAll = withAllSlot as List<*>
        // Both parental flows start with fallback values (lock on, no PIN) until their first
        // emission, so filterLocked starts false because the PIN test fails on null.
        val parentalSettings = AppServices.get().parentalSettings()
        val parentalEnabled = FlowStates.collectAsState(parentalSettings.lockAdult, true, composer)
        val pin = FlowStates.collectAsState(parentalSettings.parentalPin, null, composer)
        // Locked categories are filtered out while parental control is on, a PIN is set and not yet entered.
        val filterLocked = (parentalEnabled.value as Boolean) &&
            (pin.value as String?).let { it != null && !it.isBlank() } &&
            !ParentalLock.isUnlocked()
        // Holds the category ids hidden by the parental filter. It starts empty and is written by
        // ParentalFilterEffect.
        var lockedSlot = composer.rememberedValue()
        if (lockedSlot === empty) {
            lockedSlot = StateFactory.mutableStateOf(emptySet<Any>())
            composer.updateRememberedValue(lockedSlot)
        }
        val lockedCategories = lockedSlot as MutableValue
        // channelFlag == 4 means the channel argument changed this pass; several remembered blocks
        // below are rebuilt on it.
        val channelFlag = dirty and 0xe
        val lockChanged = composer.changed(filterLocked) or composer.changedInstance(repository) or (channelFlag == 4)
        var lockEffect = composer.rememberedValue()
        if (lockChanged || lockEffect === empty) {
            // The filter block is rebuilt when the lock flag, repository or channel changes. It is
            // launched keyed on filterLocked, so turning the lock on or off restarts the job that
            // fills lockedCategories.
            lockEffect = ParentalFilterEffect(filterLocked, repository, channel, lockedCategories, null, 3.toByte())
            composer.updateRememberedValue(lockEffect)
        }
        CollectionsUtil.launchedEffect(lockEffect as EffectBlock, composer, filterLocked)
        val categoriesEffectChanged = composer.changedInstance(repository) or (channelFlag == 4)
        var categoriesEffect = composer.rememberedValue()
        if (categoriesEffectChanged || categoriesEffect === empty) {
            // The category loader gets the sentinel and the categories and selectedCategory
            // states. It is launched with the constant Unit key, so it starts when the screen
            // enters composition.
            categoriesEffect = CategoriesEffect(allCategory, repository, channel, categories, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(categoriesEffect)
        }
        CollectionsUtil.launchedEffect(categoriesEffect as EffectBlock, composer, Unit)
        val selected = selectedCategory.value as Category?
        val lockedIds = lockedCategories.value as Set<*>
        // The stream loader is rebuilt on repository, channel or lock-flag changes. It is given
        // the selection, loading flag, lock set and stream list states it reads and writes.
        val streamsEffectChanged = composer.changedInstance(repository) or (channelFlag == 4) or composer.changed(filterLocked)
        var streamsEffect = composer.rememberedValue()
        if (streamsEffectChanged || streamsEffect === empty) {
            streamsEffect = GuideStreamsEffect(filterLocked, selectedCategory as MutableState<Category?>, loading as MutableState<Boolean>, repository, channel, lockedCategories as MutableState<Set<String>>, streams as MutableState<List<LiveStream>>, null, 1.toByte())
            composer.updateRememberedValue(streamsEffect)
        }
        // Launched with three keys: a new chip selection, a lock-flag change or a new locked-id
        // set cancels the running load and starts another.
        CollectionsUtil.launchedEffectThreeKeys(selected, filterLocked, lockedIds, streamsEffect as EffectBlock, composer)
        // Local midnight of the day the slot is first filled, from Calendar in the device time
        // zone. It stays fixed while this slot lives and is the time origin passed to every
        // programme row.
        var midnightSlot = composer.rememberedValue()
        if (midnightSlot === empty) {
            val instance = Calendar.getInstance()
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            midnightSlot = instance.timeInMillis
            composer.updateRememberedValue(midnightSlot)
        }
        val startOfDay = (midnightSlot as Number).toLong()
        // Density converts the dp scroll offset below into the pixels that ScrollState works in.
        val density = composer.consume(LocalDensity) as Density
        var initialScrollSlot = composer.rememberedValue()
        if (initialScrollSlot === empty) {
            // Minutes since midnight, minus half an hour, at 3.5dp per minute.
            val minutes = ((System.currentTimeMillis() - startOfDay) / 60000L).toInt().coerceIn(0, 1440) - 30
            // Example at 14:15: 855 minutes minus 30 is 825, times 3.5 is 2887.5dp, rounded to
            // pixels. Before 00:30 the negative result is clamped to 0. At 3.5dp per minute one
            // hour is 210dp, the width of each hour cell below.
            initialScrollSlot = density.dpToRoundedPx((if (minutes < 0) 0 else minutes) * 3.5f)
            composer.updateRememberedValue(initialScrollSlot)
        }
        // One scroll state is shared by the hour ruler and every programme row, so scrolling any
        // of them moves the whole time axis together.
        val scrollState = ScrollKt.rememberScrollState((initialScrollSlot as Number).toInt(), composer, 6, 0)
        val screenModifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, 24.0f, 24.0f, 12.0f, 0.0f, 8)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = ModifierOps.materialize(composer, screenModifier)
        // Emits the column node: reuse the existing node when recomposing, create one when
        // inserting, then set measure policy, locals, key hash and modifier. The matching
        // end(true) is the last one before the restart group closes.
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactory.CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.set(setLocalMap, composer, localMap)
        KeyHashes.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer)
        NodeUpdater.set(setModifier, composer, columnModifier)
        // The title uses headlineMedium from the theme's typography; the trailing integers are the
        // change and default masks for renderText's many optional parameters.
        val headline = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
        TextComponents.renderText("Guide", null, Palette.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 131066)
        val modifierRoot = Modifier
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 12.0f))
        // The category chips are spaced 10dp apart.
        val chipArrangement = Arrangement.SpacedAligned(10.0f, true, ArrangementAlignment(4.toByte()))
        val chipsChanged = composer.changedInstance(categoriesWithAll)
        var chipsContent = composer.rememberedValue()
        if (chipsChanged || chipsContent === empty) {
            // The chip content is rebuilt when the categoriesWithAll instance changes. It gets
            // selectedCategory, so a chip click changes the key of the stream loader above.
            chipsContent = GuideCategoryChips(categoriesWithAll, selectedCategory, 1.toByte())
            composer.updateRememberedValue(chipsContent)
        }
        LazyDslKt.LazyRow(null, null, null, chipArrangement, null, null, false, null, chipsContent as Callback, composer, 24576, 495)
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 12.0f))
        val rowArrangement = Arrangement.Start
        val rowAlignment = Alignment.Top
        val rulerPolicy = RowMeasure.policy(rowArrangement, rowAlignment, composer, 0)
        val rulerKeyHash = composer.compoundKeyHash.hashCode()
        val rulerLocalMap = composer.currentCompositionLocalMap()
        val rulerModifier = ModifierOps.materialize(composer, modifierRoot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, rulerPolicy)
        NodeUpdater.set(setLocalMap, composer, rulerLocalMap)
        KeyHashes.setCompositeKeyHash(rulerKeyHash, composer, setCompositeKeyHash, composer)
        NodeUpdater.set(setModifier, composer, rulerModifier)
        // Leaves room for the channel column before the hour labels.
        Spacers.spacer(composer, SizeKt.width(modifierRoot, 190.0f))
        // The hour row scrolls horizontally with the shared state; the 190dp spacer before it
        // keeps the labels lined up past the channel column.
        val hoursScrollModifier = ScrollKt.horizontalScroll(modifierRoot, scrollState, false)
        val hoursPolicy = RowMeasure.policy(rowArrangement, rowAlignment, composer, 0)
        val hoursKeyHash = composer.compoundKeyHash.hashCode()
        val hoursLocalMap = composer.currentCompositionLocalMap()
        val hoursModifier = ModifierOps.materialize(composer, hoursScrollModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, hoursPolicy)
        NodeUpdater.set(setLocalMap, composer, hoursLocalMap)
        KeyHashes.setCompositeKeyHash(hoursKeyHash, composer, setCompositeKeyHash, composer)
        NodeUpdater.set(setModifier, composer, hoursModifier)
        // A replace group wraps the loop. The loop always emits 24 cells, so slot positions inside
        // it stay stable between passes.
        composer.startReplaceGroup(1157482459)
        for (hour in 0 until 24) {
            // 24 cells of 210dp make 5040dp, the same width as 1440 minutes at 3.5dp, so midnight
            // to midnight spans exactly the ruler.
            val cellWidth = SizeKt.width(modifierRoot, 210.0f)
            val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
            val cellKeyHash = composer.compoundKeyHash.hashCode()
            val cellLocalMap = composer.currentCompositionLocalMap()
            val cellModifier = ModifierOps.materialize(composer, cellWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
            NodeUpdater.set(setLocalMap, composer, cellLocalMap)
            KeyHashes.setCompositeKeyHash(cellKeyHash, composer, setCompositeKeyHash, composer)
            NodeUpdater.set(setModifier, composer, cellModifier)
            // Locale.US keeps the digits ASCII whatever the device locale; hour 7 becomes "07:00".
            TextComponents.renderText(String.format(Locale.US, "%02d:00", hour), null,
                Palette.textSecondary, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
            // Ends the cell box. After the loop, end(false) closes the replace group and the two
            // end(true) calls close the hour row and then the ruler row, in reverse order of
            // opening.
            composer.end(true)
        }
        composer.end(false)
        composer.end(true)
        composer.end(true)
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 6.0f))
        // While loading, the spinner takes the place of the rows. Each branch has its own
        // replace-group key, so their slots never mix.
        if (loading.value as Boolean) {
            composer.startReplaceGroup(-863009626)
            ProgressIndicator(0, composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-862930824)
            val rowsArrangement = Arrangement.SpacedAligned(3.0f, true, ArrangementAlignment(4.toByte()))
            val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
            val channelChanged = channelFlag == 4
            // The rows content is rebuilt when repository, channel or scroll state changes, or
            // when themeConfig is reported changed ((dirty & 0x380) == 256).
            val rowsChanged = composer.changedInstance(repository) or channelChanged or composer.changed(scrollState) or ((dirty and 0x380) == 256)
            var rowsContent = composer.rememberedValue()
            if (rowsChanged || rowsContent === empty) {
                // Each row gets the same startOfDay and scrollState as the ruler, so programme
                // positions are measured from one midnight and scroll in step with the hour
                // labels.
                rowsContent = GuideRowsContent(streams, channel, repository, startOfDay, scrollState, themeConfig)
                composer.updateRememberedValue(rowsContent)
            }
            LazyDslKt.LazyColumn(null, null, contentPadding, rowsArrangement, null, null, false, null, rowsContent as Callback, composer, 24960, 491)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this group read state that can change. The
    // restarter keeps the original arguments and flags so this screen can recompose on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenRestarter(channel, repository, themeConfig, changed, 2.toByte())
    }
}

// Hands the whole list to the playback queue when the stream is part of it, then starts playback.
fun openStream(channel: Channel, repository: StreamRepository, list: List<*>, stream: LiveStream, themeConfig: ThemeConfig, name: String, icon: String?) {
    // Linear search by streamId that stops at the first match. Example: ids [10, 20, 30] and
    // stream 20 give index 1; no match gives -1.
    val iterator = list.iterator()
    var index = 0
    while (true) {
        if (!iterator.hasNext()) {
            index = -1
            break
        }
        if ((iterator.next() as LiveStream).streamId == stream.streamId) {
            break
        }
        index++
    }
    // The queue is replaced only when the stream is in the list; otherwise the existing queue is
    // left as it was.
    if (index >= 0) {
        // Queue entries follow list order, and each URL comes from the repository for the given
        // channel. The found index then points at the same stream inside the queue.
        val queue = ArrayList<QueueItem>(list.size)
        for (item in list as List<LiveStream>) {
            queue.add(QueueItem(item.streamId, item.name, item.streamIcon, repository.liveStreamUrl(channel, item)))
        }
        PlaybackQueue.setQueue(channel, queue, index)
    }
    // Playback starts whether or not the queue was replaced, using the URL of the chosen stream
    // and the name and icon supplied by the caller.
    themeConfig.play(repository.liveStreamUrl(channel, stream), name, true, null, icon)
}

/**
 * Live TV screen with a search box, category chips and a channel list. Loading categories,
 * choosing a default category, loading streams, parental filtering, scroll reset and EPG loading
 * are separate keyed effects that share remembered states. The visible list is derived from
 * streams, locked ids and the query, and it is recomputed only when one of those changes.
 */
fun LiveTvScreen(channel: Channel, repository: StreamRepository, themeConfig: ThemeConfig, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1413188304)
    val base = (if (composer.changed(channel)) 4 else 2) or changed or (if (composer.changedInstance(repository)) 32 else 16)
    // Same change-bit scheme as GuideScreen: channel 2/4, repository 16/32, themeConfig 128/256
    // unless the caller already set 0x180.
    val dirty = if ((changed and 0x180) == 0) base or (if (composer.changedInstance(themeConfig)) 256 else 128) else base
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = Composer.Empty
        var categoriesSlot = composer.rememberedValue()
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(emptyList<Category>())
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableValue
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableValue
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateFactory.mutableStateOf(emptyList<LiveStream>())
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableValue
        // The search text starts empty; the search field and the category chips both hold this
        // state.
        var querySlot = composer.rememberedValue()
        if (querySlot === empty) {
            querySlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(querySlot)
        }
        val searchQuery = querySlot as MutableValue
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableValue
        var allCategorySlot = composer.rememberedValue()
        if (allCategorySlot === empty) {
            allCategorySlot = Category("__all__", "All channels")
            composer.updateRememberedValue(allCategorySlot)
        }
        val allCategory = allCategorySlot as Category
        val categoriesChanged = composer.changed(categories.value as List<*>)
        var withAllSlot = composer.rememberedValue()
        if (categoriesChanged || withAllSlot === empty) {
            withAllSlot = listOf(allCategory) + (categories.value as List<*>)
            composer.updateRememberedValue(withAllSlot)
        }
        val categoriesWithAll = withAllSlot as List<*>
        val repositoryChanged = composer.changedInstance(repository)
        val channelFlag = dirty and 0xe
        val loadCategoriesChanged = repositoryChanged or (channelFlag == 4)
        var loadCategories = composer.rememberedValue()
        if (loadCategoriesChanged || loadCategories === empty) {
            // The category loader fills categories. It is launched with the Unit key, so it starts
            // once when the screen enters composition.
            loadCategories = LoadCategoriesEffect(repository, channel, categories, null, 10.toByte())
            composer.updateRememberedValue(loadCategories)
        }
        CollectionsUtil.launchedEffect(loadCategories as EffectBlock, composer, Unit)
        val withAllChanged = composer.changedInstance(categoriesWithAll)
        var defaultCategory = composer.rememberedValue()
        if (withAllChanged || defaultCategory === empty) {
            // Launched keyed on categoriesWithAll, so each new list (including the first, which
            // holds only the sentinel) starts it again with access to selectedCategory.
            defaultCategory = DefaultCategoryEffect(categoriesWithAll, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(defaultCategory)
        }
        CollectionsUtil.launchedEffect(defaultCategory as EffectBlock, composer, categoriesWithAll)
        val selected = selectedCategory.value as Category?
        val loadStreamsChanged = composer.changedInstance(repository) or (channelFlag == 4)
        var loadStreams = composer.rememberedValue()
        if (loadStreamsChanged || loadStreams === empty) {
            // Keyed on the selected category. Every selection change cancels the previous stream
            // load and starts a new one that writes loading and streams.
            loadStreams = LoadStreamsEffect(null, selectedCategory, loading, streams, channel, repository)
            composer.updateRememberedValue(loadStreams)
        }
        CollectionsUtil.launchedEffect(loadStreams as EffectBlock, composer, selected)
        val parentalSettings = AppServices.get().parentalSettings()
        val parentalEnabled = FlowStates.collectAsState(parentalSettings.lockAdult, true, composer)
        val pin = FlowStates.collectAsState(parentalSettings.parentalPin, null, composer)
        // categoryLocked decides below whether the PIN prompt replaces the list entirely for the
        // current selection.
        val categoryLocked = ParentalLock.isCategoryLocked(selectedCategory.value as Category?, parentalEnabled.value as Boolean, pin.value as String?)
        // Locked categories are filtered out while parental control is on, a PIN is set and not yet entered.
        val filterLocked = (parentalEnabled.value as Boolean) &&
            (pin.value as String?).let { it != null && !it.isBlank() } &&
            !ParentalLock.isUnlocked()
        var lockedSlot = composer.rememberedValue()
        if (lockedSlot === empty) {
            lockedSlot = StateFactory.mutableStateOf(emptySet<Any>())
            composer.updateRememberedValue(lockedSlot)
        }
        val lockedCategories = lockedSlot as MutableValue
        // Same filter block as in GuideScreen, rebuilt on lock-flag, repository or channel change
        // and relaunched when filterLocked flips.
        val lockChanged = composer.changed(filterLocked) or composer.changedInstance(repository) or (channelFlag == 4)
        var lockEffect = composer.rememberedValue()
        if (lockChanged || lockEffect === empty) {
            lockEffect = ParentalFilterEffect(filterLocked, repository, channel, lockedCategories, null, 4.toByte())
            composer.updateRememberedValue(lockEffect)
        }
        CollectionsUtil.launchedEffect(lockEffect as EffectBlock, composer, filterLocked)
        val query = searchQuery.value as String
        val streamList = streams.value as List<*>
        val lockedIds = lockedCategories.value as Set<*>
        // The filtered list is recomputed only when the query, stream list, lock flag or locked-id
        // set changes. Unrelated recompositions reuse the remembered list, so the scroll-to-top
        // effect does not fire.
        val filterChanged = composer.changed(query) or composer.changed(streamList) or composer.changed(filterLocked) or composer.changed(lockedIds)
        var filteredSlot = composer.rememberedValue()
        if (filterChanged || filteredSlot === empty) {
            val source: List<*>
            // Streams are dropped by category first and the query applied after. Example: locked
            // {"7"}, streams in categories 7 and 9, query "" keeps only the category-9 streams.
            if (filterLocked) {
                val allStreams = streams.value as List<*>
                val allowed = ArrayList<Any?>()
                source = allowed
                for (item in allStreams) {
                    val liveStream = item as LiveStream
                    val hidden: Iterable<Any?> = lockedCategories.value as Set<*>
                    if (!hidden.contains(liveStream.categoryId)) {
                        allowed.add(item)
                    }
                }
            } else {
                source = streams.value as List<*>
            }
            // SearchFilter matches the query against the key chosen by StreamNameKey; an unlocked
            // filter searches the full stream list.
            filteredSlot = SearchFilter.filter(source, searchQuery.value as String, StreamNameKey(29.toByte()))
            composer.updateRememberedValue(filteredSlot)
        }
        val visibleStreams = filteredSlot as List<*>
        // The list state is created here so the scroll-to-top effect and the EPG loader can both
        // read it.
        val listState = LazyListStateKt.rememberLazyListState(0, composer, 3)
        val listStateChanged = composer.changed(listState)
        var scrollToTop = composer.rememberedValue()
        if (listStateChanged || scrollToTop === empty) {
            // Keyed on visibleStreams, so each new filtered list starts this effect again.
            scrollToTop = ScrollToTopEffect(listState, null, 4.toByte())
            composer.updateRememberedValue(scrollToTop)
        }
        CollectionsUtil.launchedEffect(scrollToTop as EffectBlock, composer, visibleStreams)
        var epgCacheSlot = composer.rememberedValue()
        if (epgCacheSlot === empty) {
            // A plain HashMap, not Compose state, shared by the EPG effect and the channel rows.
            // Writing into it does not trigger recomposition by itself; the tick state does.
            epgCacheSlot = HashMap<Any?, Any?>()
            composer.updateRememberedValue(epgCacheSlot)
        }
        val epgCache = epgCacheSlot as HashMap<*, *>
        var tickSlot = composer.rememberedValue()
        if (tickSlot === empty) {
            // tick starts null and is written by the StateUpdater set up in the DisposableEffect
            // below. Its value is one of the two keys of the EPG effect.
            tickSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(tickSlot)
        }
        val tick = tickSlot as MutableValue
        var tickUpdater = composer.rememberedValue()
        if (tickUpdater === empty) {
            tickUpdater = StateUpdater(tick, 1.toByte())
            composer.updateRememberedValue(tickUpdater)
        }
        // Keyed on null, so the updater is set up once when the screen enters composition and
        // disposed when it leaves.
        DisposableEffect(null, tickUpdater as Callback, composer, 390)
        val tickValue = tick.value as Long?
        val epgChanged = composer.changedInstance(visibleStreams) or composer.changed(listState) or composer.changedInstance(epgCache)
        var epgEffect = composer.rememberedValue()
        if (epgChanged || epgEffect === empty) {
            // Rebuilt when the visible list, list state or cache instance changes, and launched
            // keyed on the tick value and the visible list.
            epgEffect = VisibleEpgEffect(visibleStreams, listState, tick, epgCache, null)
            composer.updateRememberedValue(epgEffect)
        }
        CollectionsUtil.launchedEffectTwoKeys(tickValue, visibleStreams, epgEffect as EffectBlock, composer)
        val fillMaxSize = SizeKt.FillWholeMaxSize
        val screenModifier = PaddingKt.padding(fillMaxSize, 24.0f)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = ModifierOps.materialize(composer, screenModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy)
        NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, localMap)
        NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, columnModifier)
        val headline = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
        TextComponents.renderText("Live TV", null, Palette.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 131066)
        val modifierRoot = Modifier
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 14.0f))
        val queryText = searchQuery.value as String
        var onQueryChange = composer.rememberedValue()
        if (onQueryChange === empty) {
            onQueryChange = StateUpdater(searchQuery, 2.toByte())
            composer.updateRememberedValue(onQueryChange)
        }
        // The search box is 60% of the row width; each edit writes searchQuery, which triggers the
        // filter recomputation above.
        CollectionsUtil.ToggleableText(queryText, onQueryChange as Callback, "Search channels", SizeKt.fillMaxWidth(modifierRoot, 0.6f), composer, 3504)
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 14.0f))
        val chipArrangement = Arrangement.SpacedAligned(10.0f, true, ArrangementAlignment(4.toByte()))
        val chipsChanged = composer.changedInstance(categoriesWithAll)
        var chipsContent = composer.rememberedValue()
        if (chipsChanged || chipsContent === empty) {
            // The chips get searchQuery as well as selectedCategory, so a chip click can touch
            // both states.
            chipsContent = LiveCategoryChips(categoriesWithAll, selectedCategory, searchQuery, 21.toByte())
            composer.updateRememberedValue(chipsContent)
        }
        LazyDslKt.LazyRow(null, null, null, chipArrangement, null, null, false, null, chipsContent as Callback, composer, 24576, 495)
        Spacers.spacer(composer, SizeKt.height(modifierRoot, 16.0f))
        // Branch order matters: a locked category shows the PIN prompt even while loading, then
        // the spinner, then the empty message, and only otherwise the list.
        if (categoryLocked) {
            composer.startReplaceGroup(449146049)
            // A missing PIN is passed to the prompt as an empty string.
            var pinText = pin.value as String?
            if (pinText == null) {
                pinText = ""
            }
            var onUnlock = composer.rememberedValue()
            if (onUnlock === empty) {
                onUnlock = UnlockCallback(14.toByte())
                composer.updateRememberedValue(onUnlock)
            }
            ParentalPin.prompt(pinText, onUnlock as Action, null, composer, 48)
            composer.end(false)
        } else if (loading.value as Boolean) {
            composer.startReplaceGroup(449149032)
            ProgressIndicator(0, composer)
            composer.end(false)
        } else if (visibleStreams.isEmpty()) {
            composer.startReplaceGroup(449150528)
            TextComponents.renderText("No channels.", null, Palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262138)
            composer.end(false)
        } else {
            composer.startReplaceGroup(449153511)
            val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
            val rowsArrangement = Arrangement.SpacedAligned(6.0f, true, ArrangementAlignment(4.toByte()))
            // The row content is rebuilt when the visible list, channel, repository or cache
            // changes, or when themeConfig is reported changed.
            val itemsChanged = composer.changedInstance(visibleStreams) or (channelFlag == 4) or composer.changedInstance(repository) or
                composer.changedInstance(epgCache) or ((dirty and 0x380) == 256)
            var itemsContent = composer.rememberedValue()
            if (itemsChanged || itemsContent === empty) {
                itemsContent = ChannelListContent(visibleStreams, channel, repository, epgCache, themeConfig, 4.toByte())
                composer.updateRememberedValue(itemsContent)
            }
            // fillMaxSize and the remembered listState are passed here, unlike in the guide, so
            // the scroll-to-top and EPG effects act on this list.
            LazyDslKt.LazyColumn(fillMaxSize, listState, contentPadding, rowsArrangement, null, null, false, null, itemsContent as Callback, composer, 24966, 488)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenRestarter(channel, repository, themeConfig, changed, 1.toByte())
    }
}

/**
 * Plays a live stream using its own name and icon as the title and artwork.
 */
fun openLiveStream(channel: Channel, repository: StreamRepository, list: List<*>, stream: LiveStream, themeConfig: ThemeConfig) {
    openStream(channel, repository, list, stream, themeConfig, stream.name, stream.streamIcon)
}

/**
 * Mutable top-level fields exposed as plain static fields to Java callers; nothing here
 * initializes them.
 */
@JvmField
var cachedProvider: ProviderEntry? = null

@JvmField
var appState: AppState? = null

/**
 * Maps a 4-bit value 0–15 to its lowercase hex character, e.g. 10 → 'a', 15 → 'f'.
 */
@JvmField
val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * These lateinit values must be assigned before any read; reading one first throws
 * UninitializedPropertyAccessException.
 */
lateinit var lightColors: Content

lateinit var DEFAULT_SPEC: Content

lateinit var BodyStyle: Content

lateinit var LabelStyle: Content

lateinit var LIST_STYLE: StyleValue

lateinit var ShapeLarge: StyleValue

lateinit var EMPTY_STACK: Array<StackTraceElement>

/**
 * Movie detail screen: poster, title, a metadata line, action buttons, plot and cast, or a version
 * picker in place of all of it. Details come from the loaded VOD info first, then the stream's own
 * fields, then the external lookup result. A version picked in the picker replaces streamState,
 * which changes the keys of the load and lookup effects.
 */
fun MovieDetailScreen(
    host: ScreenHost,
    viewModel: CatalogViewModel,
    stream: VodStream,
    playback: PlaybackHandler,
    onBack: Action,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(315071950)
    // Change bits: host 2/4, viewModel 16/32, stream 128/256, playback 1024/2048 unless the caller
    // set 0xc00. onBack gets no bits here, and its back callback below is built only on first
    // composition.
    var dirty = (if (composer.changed(host)) 4 else 2) or changed or
        (if (composer.changedInstance(viewModel)) 32 else 16) or
        (if (composer.changed(stream)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(playback)) 2048 else 1024)
    }
    // Skipping needs all five "same" bits (0x2493 masked to 9362). onBack's bit 0x2000 can only
    // come from the caller, as in the 0x6000 that MoviesContent passes.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val streamChanged = composer.changed(stream.streamId)
        var streamSlot = composer.rememberedValue()
        val empty = Composer.Empty
        // A new stream argument (different id) resets streamState; the picker can also replace
        // streamState without the argument changing.
        if (streamChanged || streamSlot === empty) {
            streamSlot = StateFactory.mutableStateOf(stream)
            composer.updateRememberedValue(streamSlot)
        }
        val streamState = streamSlot as MutableValue
        val streamId = stream.streamId
        val name = stream.name
        val hostBits = dirty and 0xe
        val contentType = ItemKind.MOVIE
        // Alternate sources are looked up by kind, id and name. The same result feeds the picker
        // and the action buttons.
        val sources = UiSupport.loadSources(host, viewModel, contentType, streamId, name, composer, (dirty and 0x70) or (hostBits or 0x180))
        var pickerSlot = composer.rememberedValue()
        if (pickerSlot === empty) {
            pickerSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(pickerSlot)
        }
        val showPicker = pickerSlot as MutableValue
        var infoSlot = composer.rememberedValue()
        if (infoSlot === empty) {
            infoSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(infoSlot)
        }
        val vodInfo = infoSlot as MutableValue
        // The lookup result is reset to null when the current id changes, so a poster or plot from
        // the previous movie is never shown for the next.
        val idChanged = composer.changed((streamState.value as VodStream).streamId)
        var tmdbSlot = composer.rememberedValue()
        if (idChanged || tmdbSlot === empty) {
            tmdbSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(tmdbSlot)
        }
        val tmdbResult = tmdbSlot as MutableValue
        val loadKey: Long = (streamState.value as VodStream).streamId
        val loadChanged = composer.changedInstance(viewModel) or (hostBits == 4) or composer.changed(streamState)
        var loadSlot = composer.rememberedValue()
        if (loadChanged || loadSlot === empty) {
            // The VOD info loader writes vodInfo and is launched keyed on the current stream id.
            loadSlot = ScreenLoadTask(viewModel, host, streamState, vodInfo, null, 11.toByte())
            composer.updateRememberedValue(loadSlot)
        }
        CollectionsUtil.launchedEffect(loadSlot as EffectBlock, composer, loadKey)
        val lookupKey: Long = (streamState.value as VodStream).streamId
        val lookupChanged = composer.changed(tmdbResult) or composer.changedInstance(viewModel) or composer.changed(streamState)
        var lookupSlot = composer.rememberedValue()
        if (lookupChanged || lookupSlot === empty) {
            // The lookup task is keyed on the same id, so both loaders restart together when a
            // version is picked.
            lookupSlot = TmdbLookupTask(viewModel, streamState, tmdbResult, null)
            composer.updateRememberedValue(lookupSlot)
        }
        CollectionsUtil.launchedEffect(lookupSlot as EffectBlock, composer, lookupKey)
        val app = DalritixApp.instance
        val savedRepository = AppServices.get().savedRepository()
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = CollectionsUtil.createCompositionScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        // Saved progress entries start as an empty list and update as the repository emits.
        val savedEntries = FlowStates.collectAsState(savedRepository.progress, emptyList<Any?>(), composer)
        // The progress key is the stream id with the "movie:" prefix; it is used both to find the
        // saved entry and by the action buttons.
        val movieKey = ComposeHelpers.prefixedKey((streamState.value as VodStream).streamId, "movie:")
        val entriesChanged = composer.changed(savedEntries.value as List<*>) or composer.changed(movieKey)
        var entrySlot = composer.rememberedValue()
        if (entriesChanged || entrySlot === empty) {
            // First saved entry whose key matches this movie, or null
            val iterator = (savedEntries.value as List<*>).iterator()
            // do-while search: candidate holds the last entry read and the loop ends on the first
            // key match. An empty or unmatched list ends with candidate null.
            var candidate: Any?
            do {
                if (!iterator.hasNext()) {
                    candidate = null
                    break
                }
                candidate = iterator.next()
            } while ((candidate as SavedEntry).key != movieKey)
            entrySlot = candidate as SavedEntry?
            composer.updateRememberedValue(entrySlot)
        }
        val savedEntry = entrySlot as SavedEntry?
        var backSlot = composer.rememberedValue()
        if (backSlot === empty) {
            backSlot = CallbackLambda(onBack, 18.toByte())
            composer.updateRememberedValue(backSlot)
        }
        // Back is always enabled here and runs the callback wrapped around onBack.
        BackHandlerKt.BackHandler(true, backSlot as Action, composer, 6, 0)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusTarget()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as FocusTarget
        val pickerVisible = showPicker.value as Boolean
        val pickerKey: Long = (streamState.value as VodStream).streamId
        var pickerTaskSlot = composer.rememberedValue()
        if (pickerTaskSlot === empty) {
            pickerTaskSlot = PickerFocusTask(showPicker, focus, null, 0.toByte())
            composer.updateRememberedValue(pickerTaskSlot)
        }
        // Focus moves are restarted whenever the picker opens or closes, or a different version
        // becomes current.
        CollectionsUtil.launchedEffectTwoKeys(pickerVisible, pickerKey, pickerTaskSlot as EffectBlock, composer)
        // The picker branch returns early. It must close its replace group and the restart group
        // and register a restarter itself, or the groups would be left unbalanced.
        if (showPicker.value as Boolean) {
            composer.startReplaceGroup(1806463345)
            val pickerTitle = stream.name
            val pickerStreamId = (streamState.value as VodStream).streamId
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = StateLambda(showPicker, 26.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as FlowSource
            val streamStateChanged = composer.changed(streamState)
            var selectSlot = composer.rememberedValue()
            if (streamStateChanged || selectSlot === empty) {
                // Selecting a version writes the new stream into streamState and hides the picker.
                // That changes the load and lookup keys, so details are fetched again for the
                // picked version.
                selectSlot = StatePairLambda(showPicker, streamState, 6.toByte())
                composer.updateRememberedValue(selectSlot)
            }
            CollectionsUtil.VersionPicker(pickerTitle, sources, contentType, pickerStreamId, onDismiss, selectSlot as ValueCallback, composer, 24960)
            composer.end(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = MovieDetailRestart(host, viewModel, stream, playback, onBack, changed, 0.toByte())
                return
            }
            return
        }
        // An empty replace group keeps the group layout parallel to the picker branch when the
        // detail view is shown.
        composer.startReplaceGroup(1806681492)
        composer.end(false)
        // info is null until the loader fills vodInfo, so every field below falls back
        // accordingly.
        val info: VodInfoDetail? = (vodInfo.value as VodInfo?)?.info
        // Poster: detail image, then stream icon, then TMDB poster
        var movieImage: String? = info?.movieImage?.takeIf { !it.isBlank() }
        if (movieImage == null) {
            movieImage = (streamState.value as VodStream).streamIcon?.takeIf { !it.isBlank() }
                ?: (tmdbResult.value as TmdbResult?)?.posterUrl()
        }
        // Takes the first four characters of a date at least 4 long: "2019-05-03" gives "2019";
        // "98" is too short and falls back to the lookup date.
        val year: String? = info?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
            ?: (tmdbResult.value as TmdbResult?)?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
        var plot: String? = info?.plot?.takeIf { !it.isBlank() }
            ?: (tmdbResult.value as TmdbResult?)?.overview
        // The stream's own rating wins over the lookup rating, and a blank value counts as
        // missing.
        val rating: String? = (streamState.value as VodStream).rating?.takeIf { !it.isBlank() }
            ?: (tmdbResult.value as TmdbResult?)?.ratingText
        val duration: String? = info?.duration?.takeIf { !it.isBlank() }
        val genre: String? = info?.genre?.takeIf { !it.isBlank() }
        // Example: 2019, "1h 52m", no genre, rating 7.4 gives "2019   ·   1h 52m   ·   ★ 7.4".
        // When all are null the line is empty and is not shown.
        val details = listOfNotNull(year, duration, genre, if (rating != null) "\u2605 $rating" else null)
            .joinToString("   \u00b7   ")
        val fillSize = SizeKt.FillWholeMaxSize
        val rowModifier = PaddingKt.padding(fillSize, 36.0f)
        val rowPolicy = RowMeasure.policy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap()
        val rowNodeModifier = ModifierOps.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactory.CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutConstants.SET_MEASURE_POLICY
        NodeUpdater.set(setPolicy, composer, rowPolicy)
        val setLocals = LayoutConstants.SET_LOCALS
        NodeUpdater.set(setLocals, composer, rowLocals)
        val setKeyHash = LayoutConstants.SET_KEY_HASH
        NodeUpdater.set(setKeyHash, composer, rowKeyHash)
        NodeUpdater.updateKeyHash(composer)
        val setModifier = LayoutConstants.SET_MODIFIER
        NodeUpdater.set(setModifier, composer, rowNodeModifier)
        val base = Modifier
        // The poster box is 240dp wide at a 2:3 ratio, so 360dp tall, with a rounded surface
        // background that shows around the image and behind the placeholder.
        val posterModifier = BackgroundKt.background(AspectRatioKt.aspectRatio(SizeKt.width(base, 240.0f), 0.6666667f), Palette.surface, RoundedCornerShapeKt.RoundedCornerShape(10.0f))
        val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxNodeModifier = ModifierOps.materialize(composer, posterModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setPolicy, composer, boxPolicy)
        NodeUpdater.set(setLocals, composer, boxLocals)
        KeyHashes.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, boxNodeModifier)
        // The image is inset 2dp and cropped to fill; without an image URL a 40dp placeholder icon
        // is centered in its place.
        if (movieImage != null && !movieImage.isBlank()) {
            composer.startReplaceGroup(-1075815844)
            SingletonAsyncImageKt.AsyncImage(movieImage, (streamState.value as VodStream).name, PaddingKt.padding(fillSize, 2.0f), ContentScale.Crop, composer, 1573248, 1976)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1075638524)
            val placeholderIcon = IconSet.placeholder()
            val iconColor = Palette.textSecondary
            IconKt.Icon(placeholderIcon, null, SizeKt.size(base, 40.0f), iconColor, composer, 432, 0)
            composer.end(false)
        }
        composer.end(true)
        Spacers.spacer(composer, SizeKt.width(base, 32.0f))
        // weight 1 gives the text column all width left after the poster and the 32dp gap; it
        // scrolls vertically when plot and cast overflow.
        val columnModifier = ScrollKt.verticalScroll(SizeKt.fillMaxHeight(LayoutWeightElement(1.0f, true), 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap()
        val columnNodeModifier = ModifierOps.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setPolicy, composer, columnPolicy)
        NodeUpdater.set(setLocals, composer, columnLocals)
        KeyHashes.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, columnNodeModifier)
        val movieTitle = (streamState.value as VodStream).name
        val white = Palette.text
        val titleSize = TextUnitKt.getSp(30)
        val bold = FontWeight.Bold
        var castText: String? = null
        // The title wraps to at most two lines at 30sp bold.
        TextComponents.renderText(movieTitle, null, white, titleSize, bold, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 1597440, 24960, 241578)
        if (!details.isBlank()) {
            // spacedGroup opens a group with a leading gap; the end(false) after the text closes
            // it.
            GroupSupport.spacedGroup(composer, 607613662, base, 8.0f, composer)
            TextComponents.renderText(details, null, Palette.textSecondary, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                262122)
            composer.end(false)
        } else {
            composer.startReplaceGroup(607732826)
            composer.end(false)
        }
        Spacers.spacer(composer, SizeKt.height(base, 20.0f))
        // The action buttons get the saved entry for resuming, the focus target, playback, sources
        // and showPicker, so one of them can open the picker.
        FlowLayoutKt.FlowRow(null, Arrangement.SpacedAligned(14.0f, true, ArrangementAlignment(4.toByte())), Arrangement.SpacedAligned(14.0f, true, ArrangementAlignment(4.toByte())), null, 0, 0,
            ComposableLambdas.rememberComposableLambda(-1953111795, MovieActionsContent(savedEntry, focus, playback, viewModel, host, streamState, movieKey, movieImage, scope, savedRepository, sources, showPicker), composer), composer,
            1573296, 57)
        // A blank plot is treated as no plot, so the PLOT heading is not shown.
        if (plot == null || plot.isBlank()) {
            plot = null
        }
        if (plot == null) {
            composer.startReplaceGroup(610268408)
            composer.end(false)
        } else {
            GroupSupport.spacedGroup(composer, 610268409, base, 24.0f, composer)
            TextComponents.renderText("PLOT", null, Palette.accent, TextUnitKt.getSp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                262058)
            Spacers.spacer(composer, SizeKt.height(base, 4.0f))
            TextComponents.renderText(plot, null, ColorKt.copy(white, 0.85f), TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                24576, 0, 262122)
            composer.end(false)
        }
        // Cast comes only from the loaded info and is shown only when non-blank.
        if (info != null) {
            val cast = info.cast
            if (cast != null && !cast.isBlank()) {
                castText = cast
            }
        }
        if (castText == null) {
            composer.startReplaceGroup(610604696)
            composer.end(false)
        } else {
            GroupSupport.spacedGroup(composer, 610604697, base, 16.0f, composer)
            TextComponents.renderText("CAST", null, Palette.accent, TextUnitKt.getSp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                262058)
            Spacers.spacer(composer, SizeKt.height(base, 4.0f))
            TextComponents.renderText(castText, null, ColorKt.copy(white, 0.85f), TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                24576, 0, 262122)
            composer.end(false)
        }
        // Closes the text column and then the outer row.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // Registers the restarter for the normal path; the picker path registers its own before
    // returning.
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.updateBlock = MovieDetailRestart(host, viewModel, stream, playback, onBack, changed, 1.toByte())
}

// Adds an integer offset to a float offset, both packed as two 32-bit halves
fun addIntOffset(offset: Long, intOffset: Long): Long {
    // Example: offset (1.5, 2.0) plus integer offset (3, -1) gives (4.5, 1.0). Each integer half
    // is sign-extended to Int before the add.
    val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
    // The y bits are masked to 32 bits so a negative y's sign bits do not overwrite x in the high
    // half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * PIN entry with a confirm step. The keypad sends digits to PinInputHandler, which owns the pin,
 * confirmPin, confirming and error states, and the reset lambda clears them. A "Remove PIN" button
 * is added only when a PIN already exists.
 */
fun PinSetupScreen(
    hasPin: Boolean,
    onPinSet: ValueCallback,
    onRemovePin: Action,
    onDismiss: Action,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(2093429178)
    // Change bits: hasPin 2/4, onPinSet 16/32, onRemovePin 128/256; onDismiss is not compared
    // here.
    val dirty = changed or (if (composer.changed(hasPin)) 4 else 2) or
        (if (composer.changedInstance(onPinSet)) 32 else 16) or
        (if (composer.changedInstance(onRemovePin)) 256 else 128)
    // The skip mask 0x493 includes 0x400, onDismiss's "same" bit, which only the caller can
    // supply; SettingsScreen passes 3072 for it.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var pinSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (pinSlot === empty) {
            pinSlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(pinSlot)
        }
        val pin = pinSlot as MutableValue
        var confirmSlot = composer.rememberedValue()
        if (confirmSlot === empty) {
            confirmSlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(confirmSlot)
        }
        val confirmPin = confirmSlot as MutableValue
        var confirmingSlot = composer.rememberedValue()
        if (confirmingSlot === empty) {
            confirmingSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(confirmingSlot)
        }
        val confirming = confirmingSlot as MutableValue
        var errorSlot = composer.rememberedValue()
        if (errorSlot === empty) {
            errorSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(errorSlot)
        }
        val error = errorSlot as MutableValue
        var backSlot = composer.rememberedValue()
        if (backSlot === empty) {
            backSlot = CallbackLambda(onDismiss, 20.toByte())
            composer.updateRememberedValue(backSlot)
        }
        // The default mask 1 makes BackHandler use its own default for the first argument
        // (enabled), so the false passed here is only a placeholder.
        BackHandlerKt.BackHandler(false, backSlot as Action, composer, 0, 1)
        val columnModifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, 36.0f)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap()
        val nodeModifier = ModifierOps.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy)
        NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
        NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, nodeModifier)
        // "Confirm PIN" while confirming, "Enter a new PIN" when a PIN exists, otherwise "Set a
        // PIN".
        TextComponents.renderText(if (confirming.value as Boolean) "Confirm PIN" else if (hasPin) "Enter a new PIN" else "Set a PIN", null,
            Palette.text, TextUnitKt.getSp(22), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
        val base = Modifier
        Spacers.spacer(composer, SizeKt.height(base, 16.0f))
        // Shows as many dots as digits typed in the current step, drawn in the error state while
        // an error message is set.
        PinPad.dots((if (confirming.value as Boolean) confirmPin.value as String else pin.value as String).length,
            0, composer, (error.value as String?) != null)
        val errorText = error.value as String?
        if (errorText == null) {
            composer.startReplaceGroup(1623047453)
            composer.end(false)
        } else {
            GroupSupport.spacedGroup(composer, 1623047454, base, 10.0f, composer)
            TextComponents.renderText(errorText, null, Palette.error, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                262122)
            composer.end(false)
        }
        Spacers.spacer(composer, SizeKt.height(base, 20.0f))
        // The input handler is rebuilt only when onPinSet was reported changed, so it always calls
        // the current callback.
        val submitChanged = (dirty and 0x70) == 32
        var inputSlot = composer.rememberedValue()
        if (submitChanged || inputSlot === empty) {
            inputSlot = PinInputHandler(onPinSet, error, confirming, pin, confirmPin)
            composer.updateRememberedValue(inputSlot)
        }
        val onInput = inputSlot as ValueCallback
        var resetSlot = composer.rememberedValue()
        if (resetSlot === empty) {
            // The reset lambda is built once; it only captures the four states, which never change
            // identity.
            resetSlot = PinResetLambda(error, confirming, confirmPin, pin, 6.toByte())
            composer.updateRememberedValue(resetSlot)
        }
        PinPad.keypad(onInput, resetSlot as Callback, composer, 48)
        // The remove option appears only when a PIN is set; otherwise an empty group keeps the
        // structure parallel.
        if (hasPin) {
            composer.startReplaceGroup(1624048847)
            Spacers.spacer(composer, SizeKt.height(base, 20.0f))
            var focusedSlot = composer.rememberedValue()
            if (focusedSlot === empty) {
                focusedSlot = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(focusedSlot)
            }
            val focused = focusedSlot as MutableValue
            // When focused, the text is normal over the error color; when not focused, it is
            // error-colored over the surface.
            val textColor = if (focused.value as Boolean) Palette.text else Palette.error
            val textSize = TextUnitKt.getSp(15)
            val weight = FontWeight.SemiBold
            var focusChangeSlot = composer.rememberedValue()
            if (focusChangeSlot === empty) {
                focusChangeSlot = FocusStateLambda(focused, 9.toByte())
                composer.updateRememberedValue(focusChangeSlot)
            }
            val focusModifier = FocusChangedModifierKt.onFocusChanged(base, focusChangeSlot as ValueCallback)
            // The remove callback is rebuilt when onRemovePin was reported changed ((dirty &
            // 0x380) == 256).
            val removeChanged = (dirty and 0x380) == 256
            var removeSlot = composer.rememberedValue()
            if (removeChanged || removeSlot === empty) {
                removeSlot = CallbackLambda(onRemovePin, 21.toByte())
                composer.updateRememberedValue(removeSlot)
            }
            // The modifier order is onFocusChanged, then clickable, then background, then padding,
            // so the focus color fills the padded button.
            TextComponents.renderText("Remove PIN",
                PaddingKt.padding(BackgroundKt.background(ClickableKt.clickable(15, removeSlot as Action, focusModifier, null, false),
                    if (focused.value as Boolean) Palette.error else Palette.surface, RoundedCornerShapeKt.RoundedCornerShape(10.0f)), 24.0f, 12.0f), textColor, textSize,
                weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262056)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1624636018)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = PinSetupRestart(hasPin, onPinSet, onRemovePin, onDismiss, changed)
    }
}

// Multiplies two 4x4 matrices and stores the product in the first one
fun multiplyMatrix(matrix: FloatArray, other: FloatArray) {
    // All 16 cells are computed into locals before any write, because each cell reads from matrix;
    // writing in place earlier would feed updated values into later cells.
    val m00 = CollectionsUtil.multiplyCell(0, 0, other, matrix)
    val m01 = CollectionsUtil.multiplyCell(0, 1, other, matrix)
    val m02 = CollectionsUtil.multiplyCell(0, 2, other, matrix)
    val m03 = CollectionsUtil.multiplyCell(0, 3, other, matrix)
    val m10 = CollectionsUtil.multiplyCell(1, 0, other, matrix)
    val m11 = CollectionsUtil.multiplyCell(1, 1, other, matrix)
    val m12 = CollectionsUtil.multiplyCell(1, 2, other, matrix)
    val m13 = CollectionsUtil.multiplyCell(1, 3, other, matrix)
    val m20 = CollectionsUtil.multiplyCell(2, 0, other, matrix)
    val m21 = CollectionsUtil.multiplyCell(2, 1, other, matrix)
    val m22 = CollectionsUtil.multiplyCell(2, 2, other, matrix)
    val m23 = CollectionsUtil.multiplyCell(2, 3, other, matrix)
    val m30 = CollectionsUtil.multiplyCell(3, 0, other, matrix)
    val m31 = CollectionsUtil.multiplyCell(3, 1, other, matrix)
    val m32 = CollectionsUtil.multiplyCell(3, 2, other, matrix)
    val m33 = CollectionsUtil.multiplyCell(3, 3, other, matrix)
    // The result is stored row by row: index = row * 4 + column, e.g. cell (2, 1) goes to index 9.
    matrix[0] = m00
    matrix[1] = m01
    matrix[2] = m02
    matrix[3] = m03
    matrix[4] = m10
    matrix[5] = m11
    matrix[6] = m12
    matrix[7] = m13
    matrix[8] = m20
    matrix[9] = m21
    matrix[10] = m22
    matrix[11] = m23
    matrix[12] = m30
    matrix[13] = m31
    matrix[14] = m32
    matrix[15] = m33
}

    /**
     * Series detail with cover, title, genre, plot, resume and play buttons, season tabs and an
     * episode list with progress bars. State is keyed on the current series id, which the version
     * picker can change without changing the item argument. Episode order, season and number
     * lookups are derived once per loaded series, and "ep:"-prefixed progress keys link watch
     * progress to episodes.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SeriesDetailContent(
        account: ServerAccount,
        repository: StreamRepository,
        item: SeriesItem,
        onPlay: (String, String, Boolean, String, String?) -> Unit,
        onBack: () -> Unit
    ) {
        // Reset to the argument when a different series is passed in; the picker can replace it
        // for the same argument.
        val itemState = remember(item.seriesId) {
            mutableStateOf(item)
        }
        // Alternate sources for the series argument are looked up by kind, id and name and shared
        // by the picker and the action buttons.
        val matches = UiSupport.loadSources(account, repository, ItemKind.SERIES, item.seriesId, item.name, currentComposer, 0)
        val showPicker = remember {
            mutableStateOf(false)
        }
        val context = LocalContext.current
        val progressRepository = appContainer().watchProgressRepository()
        val scope = rememberCoroutineScope()
        // seriesInfo and loading are recreated for each current series id, so a picked version
        // starts from null and true.
        val seriesInfo = remember(itemState.value.seriesId) {
            mutableStateOf<SeriesInfo?>(null)
        }
        val loading = remember(itemState.value.seriesId) {
            mutableStateOf(true)
        }

        LaunchedEffect(itemState.value.seriesId) {
            loading.value = true
            // Any failure becomes null, which leads to the "No episodes available" message once
            // loading ends.
            seriesInfo.value = runCatching {
                repository.getSeriesInfo(account, itemState.value.seriesId)
            }.getOrNull()
            loading.value = false
        }

        BackHandler {
            onBack()
        }

        // Progress starts empty and auto-play-next starts true until the repository emits.
        val progress = progressRepository.progress.collectAsState(emptyList())
        val autoPlayNext = progressRepository.autoPlayNext.collectAsState(true)

        // Non-empty seasons, ordered by the season key
        val seasons = remember(seriesInfo.value) {
            (seriesInfo.value?.episodes ?: emptyMap())
                .filterValues { it.isNotEmpty() }
                .toSortedMap(compareBy<String>({ it.toIntOrNull() }, { it }))
                .toList()
        }
        // Episodes follow the sorted season order (integer keys first by value, with non-numeric
        // keys whose toIntOrNull is null placed before them, e.g. "Special", "2", "10"), then list
        // order within a season.
        val allEpisodes = remember(seasons) {
            seasons.flatMap { it.second }
        }
        // Maps episode id to season key; an id repeated across seasons keeps the last season.
        val seasonByEpisode = remember(seasons) {
            seasons.flatMap { (season, episodes) -> episodes.map { it.id to season } }.toMap()
        }
        // Uses episodeNum when present, else the 1-based position in its season: the third episode
        // without a number gets 3.
        val numberByEpisode = remember(seasons) {
            seasons.flatMap { (_, episodes) ->
                episodes.mapIndexed { index, episode -> episode.id to (episode.episodeNum ?: (index + 1)) }
            }.toMap()
        }
        // Progress fraction by key; a repeated key keeps the last entry.
        val progressByKey = remember(progress.value) {
            progress.value.associate { it.key to it.fraction }
        }
        // Most recently watched episode that is not yet finished; progress keys are "ep:<episodeId>"
        val resumeEpisode = remember(allEpisodes, progress.value) {
            // Only episodes of this series count; 0.95 or more is treated as finished. Example:
            // ep:5 at 0.40 updated last and ep:6 at 0.97 gives ep:5.
            val byKey = allEpisodes.associateBy { "ep:" + it.id }
            progress.value
                .filter { it.key in byKey && it.fraction < 0.95f }
                .maxByOrNull { it.updatedAt }
                ?.let { byKey[it.key] }
        }

        // Season choice is reset for each series; null until the effect below picks one.
        val selectedSeason = remember(itemState.value.seriesId) {
            mutableStateOf<String?>(null)
        }

        // Picks a season only when none is set or the current one no longer exists: the resume
        // episode's season, else the first season.
        LaunchedEffect(seasons, resumeEpisode) {
            if (selectedSeason.value == null || seasons.none { it.first == selectedSeason.value }) {
                selectedSeason.value = resumeEpisode?.let { seasonByEpisode[it.id] } ?: seasons.firstOrNull()?.first
            }
        }

        val focusRequester = remember {
            FocusRequester()
        }

        // Focus is requested once loading finishes, the picker is hidden and episodes exist;
        // runCatching covers requestFocus throwing when the requester is not yet attached.
        LaunchedEffect(loading.value, allEpisodes.isEmpty(), showPicker.value) {
            if (!loading.value && !showPicker.value && allEpisodes.isNotEmpty()) {
                runCatching { focusRequester.requestFocus() }
            }
        }

        // The picker replaces the whole detail view until it is dismissed or a version is picked.
        if (showPicker.value) {
            CollectionsUtil.VersionPicker(
                item.name,
                matches,
                ItemKind.SERIES,
                itemState.value.seriesId,
                { showPicker.value = false },
                { picked ->
                    itemState.value = (picked as SearchItem).toSeries()!!
                    showPicker.value = false
                }, currentComposer, 0
            )
            return
        }

        Row(modifier = Modifier.fillMaxSize().padding(36.dp)) {
            Box(
                modifier = Modifier
                    .width(220.dp)
                    .aspectRatio(2f / 3f)
                    .background(Palette.surface, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A blank or missing cover shows the series icon at 40dp instead.
                val cover = itemState.value.cover
                if (!cover.isNullOrBlank()) {
                    AsyncImage(
                        model = itemState.value.cover,
                        contentDescription = itemState.value.name,
                        modifier = Modifier.fillMaxSize().padding(2.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    MaterialIcon(ContentType.SERIES.icon, contentDescription = null, modifier = Modifier.size(40.dp), tint = Palette.textSecondary)
                }
            }
            Spacer(Modifier.width(32.dp))
            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                Text(
                    itemState.value.name,
                    color = Palette.text,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                val genre = seriesInfo.value?.info?.genre?.takeIf { it.isNotBlank() }
                if (genre != null) {
                    Spacer(Modifier.height(6.dp))
                    Text(genre, color = Palette.textSecondary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }

                // The item's own plot wins over the loaded info, and blank values count as
                // missing.
                val plot = itemState.value.plot?.takeIf { it.isNotBlank() }
                    ?: seriesInfo.value?.info?.plot?.takeIf { it.isNotBlank() }
                if (plot != null) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        plot,
                        color = ColorKt.copy(Palette.text, 0.85f),
                        fontSize = 15.sp,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(18.dp))

                if (loading.value) {
                    CircularProgressIndicator(color = Palette.accent)
                } else if (allEpisodes.isNotEmpty()) {
                    // Resume episode if any, else the first episode. Example label for season "2",
                    // episode 5: "S2 E5".
                    val current = resumeEpisode ?: allEpisodes.first()
                    val label = "S" + seasonByEpisode[current.id] + " E" + numberByEpisode[current.id]

                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // The action content is invoked directly inside the FlowRow scope.
                        // ThemeConfig is remembered per context so it is not recreated each pass.
                        EpisodeActionsContent(resumeEpisode, label, focusRequester, autoPlayNext, context, allEpisodes, repository, account, itemState,
                            seasonByEpisode, numberByEpisode, remember(context) { ThemeConfig(context) }, current, scope, progressRepository, matches,
                            progressByKey, showPicker).invoke(this, currentComposer, 0)
                    }
                    Spacer(Modifier.height(18.dp))

                    // Season tabs appear only when there is more than one non-empty season.
                    if (seasons.size > 1) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            items(seasons) { season ->
                                Text(
                                    season.first,
                                    color = if (season.first == selectedSeason.value) Palette.text else Palette.textSecondary,
                                    modifier = Modifier.clickable { selectedSeason.value = season.first }
                                )
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                    }

                    // Empty when no season is selected yet or the selected key is gone; the season
                    // effect fills it in on a later pass.
                    val seasonEpisodes = seasons.firstOrNull { it.first == selectedSeason.value }?.second ?: emptyList()

                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(seasonEpisodes) { episode ->
                            val fraction = progressByKey["ep:" + episode.id] ?: 0f
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Playback path depends on auto-play-next; see
                                        // playEpisode.
                                        playEpisode(context, allEpisodes, onPlay, account, autoPlayNext, seasonByEpisode, numberByEpisode, itemState, episode)
                                    }
                            ) {
                                Text(
                                    episodeLabel(seasonByEpisode, numberByEpisode, itemState, episode),
                                    color = Palette.text,
                                    fontSize = 15.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                if (fraction > 0f) {
                                    LinearProgressIndicator(
                                        progress = { fraction },
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Palette.accent
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Text("No episodes available for this series.", color = Palette.textSecondary, fontSize = 16.sp)
                }
            }
        }
    }

    // Rounds both floats packed into a long (x in the high 32 bits, y in the low 32 bits) to ints, packed the same way.
    fun roundPacked(packed: Long): Long {
        // Math.round on a Float rounds half up: 2.5 → 3, -2.5 → -2.
        val x = Math.round(Float.fromBits((packed shr 32).toInt()))
        val y = Math.round(Float.fromBits((packed and 0xffffffffL).toInt()))
        // y is masked to 32 bits so a negative y does not sign-extend into x's half.
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    /**
     * With auto-play-next on, sends every episode as a playlist starting at the chosen one;
     * otherwise plays the single episode through onPlay. Both paths use "ep:" + id as the progress
     * key, matching the keys SeriesDetailContent reads.
     */
    fun playEpisode(
        context: Context,
        episodes: List<Episode>,
        onPlay: (String, String, Boolean, String, String?) -> Unit,
        account: ServerAccount,
        playAll: State<Boolean>,
        seasonByEpisode: Map<String, String>,
        numberByEpisode: Map<String, Int>,
        itemState: MutableState<SeriesItem>,
        episode: Episode
    ) {
        if (playAll.value) {
            // Hand the whole episode list to the player as a playlist, starting at the chosen episode
            val urls = episodes.map { StreamRepository.seasonStreamUrl(account, it) }
            val titles = episodes.map { episodeLabel(seasonByEpisode, numberByEpisode, itemState, it) }
            val keys = episodes.map { "ep:" + it.id }
            // indexOf uses equality; an episode not in the list starts the playlist at 0.
            val index = episodes.indexOf(episode)
            PlayerLauncher.launchPlaylist(context, urls, titles, keys, if (index < 0) 0 else index, itemState.value.cover)
            return
        }
        // The single-episode path passes the stream URL, the label, false, the progress key and
        // the cover.
        onPlay(
            StreamRepository.seasonStreamUrl(account, episode),
            episodeLabel(seasonByEpisode, numberByEpisode, itemState, episode),
            false,
            "ep:" + episode.id,
            itemState.value.cover
        )
    }

/**
 * Returns a non-blank custom title; otherwise a fixed label for a known kind, otherwise "Results".
 * Examples: ("series", "  ") → "Series"; ("other", null) → "Results".
 */
fun searchSectionTitle(kind: String?, title: String?): String {
    var customTitle = title
    if (customTitle != null) {
        if (customTitle.isBlank()) {
            customTitle = null
        }
        if (customTitle != null) {
            return customTitle
        }
    }
    // Matching is exact and case-sensitive.
    if (kind != null) {
        when (kind) {
            "movies" -> return "Movies"
            "series" -> return "Series"
            "upcoming" -> return "Upcoming"
            "live_now" -> return "Live now"
            "channels" -> return "Channels"
            else -> {}
        }
    }
    return "Results"
}

/**
 * Builds "<series> – S<season> E<number> <episode name>", e.g. "Show – S2 E5 Pilot", with season
 * and number looked up by episode id.
 */
fun episodeLabel(
    seasonNumbers: Map<String, Any?>,
    episodeNumbers: Map<String, Any?>,
    series: State<*>,
    episode: Episode
): String {
    val seriesName = (series.value as SeriesItem).name
    val season = seasonNumbers[episode.id]
    val number = episodeNumbers[episode.id]
    val displayName = episode.displayName
    return StringBuilder().append(seriesName).append(" \u2013 S").append(season).append(" E").append(number)
        .append(" ").append(displayName).toString()
}

/** Skips the current element, including all of its nested elements. */
@Throws(IOException::class, XmlPullParserException::class)
fun skipTag(parser: XmlPullParser) {
    // Precondition: the parser is on a START_TAG, which the starting depth of 1 counts. Example
    // <a><b/></a> from a: START b → 2, END b → 1, END a → 0, leaving the parser on a's END_TAG.
    var depth = 1
    while (depth > 0) {
        val event = parser.next()
        // Text and other events do not change depth; only start and end tags do.
        if (event != XmlPullParser.START_TAG) {
            if (event != XmlPullParser.END_TAG) {
                continue
            }
            depth--
            continue
        }
        depth++
    }
}

/**
 * Series grid: categories and the series list load through keyed effects into remembered states,
 * and selecting a tile stores a SeriesItem. A non-null selection replaces the grid with
 * SeriesDetailContent until its back action runs.
 */
fun SeriesScreen(session: Session, repository: CatalogRepository, player: EpisodePlayer, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(89888987)
    // Bit flags record which arguments changed since the last composition.
    val dirtyBase = (if (composer.changed(session)) 4 else 2) or changed or
        (if (composer.changedInstance(repository)) 32 else 16)
    // player is compared only when the caller has not set 0x180.
    val dirty = if ((changed and 0x180) == 0) {
        dirtyBase or (if (composer.changedInstance(player)) 256 else 128)
    } else {
        dirtyBase
    }
    // Skips when session, repository and player all report same and bit 1 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var categoriesSlot = composer.rememberedValue()
        // One empty list is the initial value for both categories and the series list.
        val noItems = emptyList<Any?>()
        val empty = Composer.Empty
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(noItems)
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableValueState
        var selectedCategorySlot = composer.rememberedValue()
        if (selectedCategorySlot === empty) {
            selectedCategorySlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedCategorySlot)
        }
        val selectedCategory = selectedCategorySlot as MutableValueState
        var seriesListSlot = composer.rememberedValue()
        if (seriesListSlot === empty) {
            seriesListSlot = StateFactory.mutableStateOf(noItems)
            composer.updateRememberedValue(seriesListSlot)
        }
        val seriesList = seriesListSlot as MutableValueState
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableValueState
        var selectedSeriesSlot = composer.rememberedValue()
        if (selectedSeriesSlot === empty) {
            selectedSeriesSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSeriesSlot)
        }
        val selectedSeries = selectedSeriesSlot as MutableValueState
        // The grid state lives here, so it survives while the selected category changes, and the
        // category handler receives it.
        val scrollPosition = LazyGridStateKt.rememberLazyGridState(composer)
        var focusTargetSlot = composer.rememberedValue()
        if (focusTargetSlot === empty) {
            focusTargetSlot = SearchState()
            composer.updateRememberedValue(focusTargetSlot)
        }
        val focusTarget = focusTargetSlot as SearchState
        val repositoryChanged = composer.changedInstance(repository)
        val sessionBits = dirty and 0xe
        val categoryKeysChanged = repositoryChanged or (sessionBits == 4)
        var loadCategories = composer.rememberedValue()
        if (categoryKeysChanged || loadCategories === empty) {
            // Writes categories and selectedCategory; launched with the Unit key when the screen
            // enters composition.
            loadCategories = CategoryLoadEffect(repository, session, categories, selectedCategory, null, 0.toByte())
            composer.updateRememberedValue(loadCategories)
        }
        CollectionsUtil.launchedEffect(loadCategories as EffectBlock, composer, Unit)
        val categoryKey = selectedCategory.value as Category?
        val seriesKeysChanged = composer.changedInstance(repository) or (sessionBits == 4)
        var loadSeries = composer.rememberedValue()
        if (seriesKeysChanged || loadSeries === empty) {
            // Keyed on the selected category; each change restarts the load of loading and
            // seriesList.
            loadSeries = SeriesLoadEffect(1.toByte(), null, selectedCategory, loading, seriesList, session, repository)
            composer.updateRememberedValue(loadSeries)
        }
        CollectionsUtil.launchedEffect(loadSeries as EffectBlock, composer, categoryKey)
        val openSeries = selectedSeries.value as SeriesItem?
        if (openSeries != null) {
            // A selected series replaces the grid with its detail section.
            composer.startReplaceGroup(2119285602)
            var closeSeries = composer.rememberedValue()
            if (closeSeries === empty) {
                // Built once around selectedSeries and passed to the detail view as its back
                // action.
                closeSeries = StateActions(selectedSeries, 22.toByte())
                composer.updateRememberedValue(closeSeries)
            }
            // Keeps session and repository bits, sets 0x6000 for the back action, and moves
            // player's bits from 0x380 to 0x1c00: player changed (256) becomes 2048.
            SeriesDetailContent(
                session, repository, openSeries, player, closeSeries as Action, composer,
                sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
            )
            composer.end(false)
            // The detail path closes its replace group and the restart group and registers a
            // restarter before returning early.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SeriesScreenRestart(session, repository, player, changed, 9.toByte())
            }
            return
        }
        composer.startReplaceGroup(2119382663)
        composer.end(false)
        val categoryList = categories.value as List<*>
        val currentCategory = selectedCategory.value as Category?
        val scrollChanged = composer.changed(scrollPosition)
        var onCategory = composer.rememberedValue()
        if (scrollChanged || onCategory === empty) {
            onCategory = CategorySelectHandler(scrollPosition, selectedCategory, 3.toByte())
            composer.updateRememberedValue(onCategory)
        }
        val isLoading = loading.value as Boolean
        @Suppress("UNCHECKED_CAST")
        val items = seriesList.value as List<SeriesItem>
        // The grid gets plain tiles (id, name, cover), built fresh on each pass from the current
        // list.
        val tiles = ArrayList<SeriesTile>(items.size)
        for (item in items) {
            tiles.add(SeriesTile(item.seriesId, item.name, item.cover))
        }
        var onSeries = composer.rememberedValue()
        if (onSeries === empty) {
            // Gets both the list and the selection state, so a tile click can be mapped back to a
            // SeriesItem.
            onSeries = SeriesSelectHandler(seriesList, selectedSeries, 3.toByte())
            composer.updateRememberedValue(onSeries)
        }
        CollectionsUtil.CategorySection(
            "Series", categoryList, currentCategory, onCategory as Callback, isLoading, tiles, scrollPosition,
            focusTarget, onSeries as Callback, composer, 100663302
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.updateBlock = SeriesScreenRestart(session, repository, player, changed, 10.toByte())
}

/**
 * Always throws ArithmeticException and never returns normally.
 */
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * One settings row: title on the left taking spare width, value on the right when non-blank,
 * accent background while focused. The modifier may be omitted through bit 4 of defaults.
 */
fun SettingsRow(
    title: String,
    value: String,
    modifier: UiModifier?,
    onClick: Action,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(345480019)
    // value gets bits 16/32; title is never compared here, so callers pass 6 to mark it same.
    val dirtyBase = if ((changed and 0x30) == 0) {
        (if (composer.changed(value)) 32 else 16) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 4
    var rowModifier: UiModifier?
    var dirty: Int
    // Bit 4 of defaults means modifier was omitted. Its bits are then forced to 0x180 so it is
    // never compared, and the body substitutes Modifier.
    if (modifierDefault != 0) {
        dirty = dirtyBase or 0x180
        rowModifier = modifier
    } else {
        rowModifier = modifier
        dirty = dirtyBase or (if (composer.changed(modifier)) 256 else 128)
    }
    // onClick is compared only when the caller has not set 0xc00; callers passing 3078 mark it
    // same themselves.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // 0x493 needs the "same" bits of title, value, modifier and onClick.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            rowModifier = Modifier
        }
        var focusedSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (focusedSlot === empty) {
            focusedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(focusedSlot)
        }
        val focused = focusedSlot as MutableValueState
        // The row fills the width of whatever modifier chain it is given.
        val widthModifier = SizeKt.fillMaxWidth(rowModifier, 1.0f)
        var onFocus = composer.rememberedValue()
        if (onFocus === empty) {
            onFocus = FocusChangeHandler(focused, 6.toByte())
            composer.updateRememberedValue(onFocus)
        }
        // Modifier order: fillMaxWidth, focus listener, clickable, background, padding 20dp by
        // 16dp, so the focus color fills the whole padded row.
        val rowContent = PaddingKt.padding(
            BackgroundKt.background(
                ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(widthModifier, onFocus as Callback), null, false),
                if (focused.value as Boolean) Palette.accent else Palette.surface,
                RoundedCornerShapeKt.RoundedCornerShape(10.0f)
            ),
            20.0f,
            16.0f
        )
        val verticalAlignment = Alignment.CenterVertically
        // The row centers title and value vertically.
        val rowPolicy = RowMeasure.policy(Arrangement.Start, verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, rowContent)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy)
        NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, localMap)
        NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
        val titleColor = if (focused.value as Boolean) Palette.text else Palette.text
        val titleSize = TextUnitKt.getSp(16)
        val weight = LayoutWeightElement(1.0f, true)
        TextComponents.renderText(
            title, weight, titleColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 24582, 0, 262120
        )
        // A blank value shows nothing, which "Sign out" and the reset row before its first use
        // rely on.
        if (!value.isBlank()) {
            composer.startReplaceGroup(-496821328)
            // The value is the text color when focused and the accent color otherwise.
            TextComponents.renderText(
                value, null, if (focused.value as Boolean) Palette.text else Palette.accent, TextUnitKt.getSp(15),
                FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                ((dirty shr 3) and 0xe) or 0x186000, 0, 262058
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-496695437)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter keeps the resolved modifier and the original defaults, so a restart
        // resolves it the same way.
        restartScope.updateBlock = SettingsRowRestart(title, value, rowModifier, onClick, changed, defaults)
    }
}

/**
 * Converts an IconCompat to a platform Icon by its type code. -1 returns the stored platform icon
 * as is; 1 to 6 build a bitmap, resource, data, URI, adaptive bitmap or adaptive URI icon. Tint
 * list and a non-default tint mode are then applied to the new icon.
 */
fun toPlatformIcon(compat: IconCompat, context: Context?): Icon? {
    val type = compat.mType
    var resPackage: String? = null
    val icon: Icon
    when (type) {
        -1 -> return compat.mObj1 as Icon?
        1 -> icon = Icon.createWithBitmap(compat.mObj1 as Bitmap)
        // Resource icons need a package name and the resource id in mInt1.
        2 -> {
            if (type == -1) {
                val platformIcon = compat.mObj1
                if (Build.VERSION.SDK_INT >= 28) {
                    resPackage = (platformIcon as Icon).resPackage
                } else {
                    try {
                        resPackage = platformIcon!!.javaClass.getMethod("getResPackage").invoke(platformIcon) as String?
                    } catch (e: IllegalAccessException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: InvocationTargetException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: NoSuchMethodException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    }
                }
            } else {
                if (type != 2) {
                    throw IllegalStateException("called getResPackage() on $compat")
                }
                // Uses mString1 when non-empty, else the text before the first ":" of the name in
                // mObj1, e.g. "pkg:drawable/icon" gives "pkg".
                val packageName = compat.mString1
                resPackage = if (packageName != null && !TextUtils.isEmpty(packageName)) {
                    compat.mString1
                } else {
                    (compat.mObj1 as String).split(":")[0]
                }
            }
            icon = Icon.createWithResource(resPackage, compat.mInt1)
        }
        // Data icons take the byte array plus the offset and length in mInt1 and mInt2.
        3 -> icon = Icon.createWithData(compat.mObj1 as ByteArray, compat.mInt1, compat.mInt2)
        4 -> icon = Icon.createWithContentUri(compat.mObj1 as String)
        5 -> icon = Icon.createWithAdaptiveBitmap(compat.mObj1 as Bitmap)
        6 -> {
            // From API 30 the platform reads the adaptive content URI itself; below it the bitmap
            // is decoded here, which needs a Context.
            if (Build.VERSION.SDK_INT >= 30) {
                icon = Icon.createWithAdaptiveBitmapContentUri(compat.uri)
            } else {
                if (context == null) {
                    throw IllegalArgumentException(
                        "Context is required to resolve the file uri of the icon: " + compat.uri
                    )
                }
                // Schemes other than content and file are read as a file path from mObj1; content
                // and file go through the content resolver.
                val uri = compat.uri
                val scheme = uri.scheme
                val stream: InputStream?
                if ("content" != scheme && "file" != scheme) {
                    stream = try {
                        FileInputStream(File(compat.mObj1 as String))
                    } catch (e: FileNotFoundException) {
                        Log.w("IconCompat", "Unable to load image from path: $uri", e)
                        null
                    }
                } else {
                    stream = try {
                        context.contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        Log.w("IconCompat", "Unable to load image from URI: $uri", e)
                        null
                    }
                }
                // A stream that could not be opened ends in IllegalStateException after the
                // warning is logged.
                if (stream != null) {
                    // use closes the stream after decoding.
                    icon = Icon.createWithAdaptiveBitmap(stream.use { BitmapFactory.decodeStream(it) })
                } else {
                    throw IllegalStateException("Cannot load adaptive icon from uri: " + compat.uri)
                }
            }
        }
        else -> throw IllegalArgumentException("Unknown type")
    }
    // Tint is set only when present, so an untinted IconCompat leaves the platform icon untinted.
    val tintList = compat.mTintList
    if (tintList != null) {
        icon.setTintList(tintList)
    }
    val tintMode = compat.mTintMode
    // Tint mode is set only when it differs from IconCompat's default.
    if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
        icon.setTintMode(tintMode)
    }
    return icon
}

/**
 * Settings list of rows, or one of three full-screen dialogs: hidden categories, start screen or
 * PIN setup. Every setting is a collected flow with a default; each row's action is a remembered
 * SettingsActions block rebuilt when its flow state or the scope changes. The dialog branches
 * return early after closing their groups.
 */
fun SettingsScreen(onSignOut: Action, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1602941409)
    // Only onSignOut is tracked, with bits 2/4, unless the caller already set 6.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onSignOut)) 4 else 2) or changed
    } else {
        changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val app = DalritixApp.instance
        val settings = AppContainer.get().settingsStore()
        var scopeSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (scopeSlot === empty) {
            scopeSlot = CollectionsUtil.createCompositionScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        // Each flow starts from the default shown until its first emission, e.g. "fit", "normal",
        // "auto", "home".
        val videoFit = FlowStates.collectAsState(settings.videoFit, "fit", composer)
        val subtitlesFlow = settings.subtitlesByDefault
        val off = false
        val subtitles = FlowStates.collectAsState(subtitlesFlow, off, composer)
        val evenOutVolumeFlow = settings.evenOutVolume
        val on = true
        val evenOutVolume = FlowStates.collectAsState(evenOutVolumeFlow, on, composer)
        val lockAdult = FlowStates.collectAsState(settings.lockAdult, on, composer)
        val bufferSize = FlowStates.collectAsState(settings.bufferSize, "normal", composer)
        val playbackMode = FlowStates.collectAsState(settings.playbackMode, "auto", composer)
        val parentalPin = FlowStates.collectAsState(settings.parentalPin, null, composer)
        var pinDialogSlot = composer.rememberedValue()
        if (pinDialogSlot === empty) {
            pinDialogSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(pinDialogSlot)
        }
        val showPinDialog = pinDialogSlot as MutableValueState
        val autoPlayNext = FlowStates.collectAsState(settings.autoPlayNext, on, composer)
        val preferSoftwareDecoder = FlowStates.collectAsState(settings.preferSoftwareDecoder, off, composer)
        val vodOnHome = FlowStates.collectAsState(settings.vodOnHome, on, composer)
        val startScreen = FlowStates.collectAsState(settings.startScreen, "home", composer)
        val hiddenKeys = FlowStates.collectAsState(settings.hiddenKeys, emptySet(), composer)
        var startDialogSlot = composer.rememberedValue()
        if (startDialogSlot === empty) {
            startDialogSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(startDialogSlot)
        }
        val showStartDialog = startDialogSlot as MutableValueState
        var hiddenDialogSlot = composer.rememberedValue()
        if (hiddenDialogSlot === empty) {
            hiddenDialogSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(hiddenDialogSlot)
        }
        val showHiddenDialog = hiddenDialogSlot as MutableValueState
        var categoriesSlot = composer.rememberedValue()
        if (categoriesSlot === empty) {
            // Three list states in one slot, destructured in the order live, VOD, series.
            categoriesSlot = List(3) { StateFactory.mutableStateOf(emptyList<Any>()) }
            composer.updateRememberedValue(categoriesSlot)
        }
        val (liveCategories, vodCategories, seriesCategories) = categoriesSlot as List<MutableValueState>
        var categoriesEffect = composer.rememberedValue()
        if (categoriesEffect === empty) {
            // Keyed on the hidden-dialog flag, so it starts again whenever that dialog opens or
            // closes.
            categoriesEffect = HiddenCategoriesEffect(liveCategories, vodCategories, seriesCategories)
            composer.updateRememberedValue(categoriesEffect)
        }
        CollectionsUtil.launchedEffect(categoriesEffect as EffectBlock, composer, showHiddenDialog.value)
        // The hidden-categories list and the start-screen picker replace the screen like the PIN dialog.
        if ((showHiddenDialog.value as Boolean) || (showStartDialog.value as Boolean)) {
            composer.startReplaceGroup(1781921990)
            // The hidden-categories dialog wins when both flags are set.
            if (showHiddenDialog.value as Boolean) {
                SettingsDialogs.hiddenCategories(liveCategories, hiddenKeys, scope, settings, vodCategories, seriesCategories, { showHiddenDialog.value = off }, composer)
            } else {
                // Picking launches the save on the scope and closes the dialog at once, without
                // waiting for the write.
                SettingsDialogs.startScreen({ pick -> scope.launch { settings.setStartScreen(pick) }; showStartDialog.value = off }) { showStartDialog.value = off }
            }
            composer.end(false)
            // Both dialog branches close the replace group and the restart group and register a
            // restarter before returning.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SettingsScreenRestart(onSignOut, changed, 0.toByte())
            }
            return
        }
        if (showPinDialog.value as Boolean) {
            composer.startReplaceGroup(1781921989)
            // A blank PIN counts as no PIN, which selects the "Set a PIN" title.
            val pin = parentalPin.value as String?
            val hasPin = !(pin == null || pin.isBlank())
            val saveKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
            var onSave = composer.rememberedValue()
            if (saveKeysChanged || onSave === empty) {
                // The save handler is rebuilt when the scope or settings instance changes and gets
                // showPinDialog.
                onSave = PinSaveHandler(scope, settings, showPinDialog, 1.toByte())
                composer.updateRememberedValue(onSave)
            }
            val removeKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
            var onRemove = composer.rememberedValue()
            if (removeKeysChanged || onRemove === empty) {
                onRemove = SettingsActions(scope, settings, showPinDialog, 2.toByte())
                composer.updateRememberedValue(onRemove)
            }
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = StateActions(showPinDialog, 17.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // 3072 supplies onDismiss's bits, which PinSetupScreen needs for its skip check and
            // does not compute itself.
            PinSetupScreen(hasPin, onSave as Callback, onRemove as Action, onDismiss as Action, composer, 3072)
            composer.end(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SettingsScreenRestart(onSignOut, changed, 0.toByte())
            }
            return
        }
        composer.startReplaceGroup(1782225665)
        composer.end(false)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusHandle()
            composer.updateRememberedValue(focusSlot)
        }
        val firstRowFocus = focusSlot as FocusHandle
        var focusEffect = composer.rememberedValue()
        if (focusEffect === empty) {
            // Launched with the Unit key, so the first row is focused once when the list appears.
            focusEffect = FocusRequestEffect(firstRowFocus, null, 4.toByte())
            composer.updateRememberedValue(focusEffect)
        }
        CollectionsUtil.launchedEffect(focusEffect as EffectBlock, composer, Unit)
        // The whole screen scrolls vertically inside 36dp padding.
        val screenModifier = ScrollKt.verticalScroll(
            PaddingKt.padding(SizeKt.FillWholeMaxSize, 36.0f),
            ScrollKt.rememberScrollState(0, composer, 0, 1),
            true
        )
        val arrangement = Arrangement.Top
        val start = Alignment.Start
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, screenModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactory.CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = LayoutConstants.SET_LOCALS
        NodeUpdater.set(setLocals, composer, localMap)
        val setKeyHash = LayoutConstants.SET_KEY_HASH
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        val setModifier = LayoutConstants.SET_MODIFIER
        NodeUpdater.set(setModifier, composer, materialized)
        val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
        val textColor = Palette.text
        val unchanged = 0
        TextComponents.renderText(
            "Settings", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 6, 0, 131066
        )
        val base = Modifier
        Spacers.spacer(composer, SizeKt.height(base, 20.0f))
        // The rows take 62% of the width and are spaced 8dp apart.
        val listModifier = SizeKt.fillMaxWidth(base, 0.62f)
        val listPolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangement.SpacedAligned(8.0f, true, ArrangementAlignment(4.toByte())), start, composer, 6
        )
        val listKeyHash = composer.compoundKeyHash.hashCode()
        val listLocalMap = composer.currentCompositionLocalMap()
        val listMaterialized = ModifierOps.materialize(composer, listModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, listPolicy)
        NodeUpdater.set(setLocals, composer, listLocalMap)
        NodeUpdater.set(setKeyHash, composer, listKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(setModifier, composer, listMaterialized)
        // "fill" shows "Zoom to fill", "stretch" shows "Stretch"; any other value, including null,
        // shows "Fit".
        val fit = videoFit.value as String?
        val fitLabel = if (fit == "fill") "Zoom to fill" else if (fit == "stretch") "Stretch" else "Fit"
        // Only this first row gets the focus requester, so it is passed with defaults 0 while the
        // others pass 4 to omit the modifier.
        val fitRowModifier = FocusRequesterModifierKt.focusRequester(base, firstRowFocus)
        val fitKeysChanged = composer.changed(videoFit) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onFit = composer.rememberedValue()
        if (fitKeysChanged || onFit === empty) {
            onFit = SettingsActions(scope, videoFit, settings, 3.toByte())
            composer.updateRememberedValue(onFit)
        }
        // The fit action gets the videoFit state so it can work from the current value.
        SettingsRow("Video fit", fitLabel, fitRowModifier, onFit as Action, composer, 6, 0)
        val subtitlesLabel = if (subtitles.value as Boolean) "On" else "Off"
        val subtitlesKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(subtitles)
        var onSubtitles = composer.rememberedValue()
        if (subtitlesKeysChanged || onSubtitles === empty) {
            onSubtitles = SettingsActions(scope, settings, subtitles, 4.toByte())
            composer.updateRememberedValue(onSubtitles)
        }
        SettingsRow("Subtitles on by default", subtitlesLabel, null, onSubtitles as Action, composer, 6, 4)
        val volumeLabel = if (evenOutVolume.value as Boolean) "On" else "Off"
        val volumeKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(evenOutVolume)
        var onVolume = composer.rememberedValue()
        if (volumeKeysChanged || onVolume === empty) {
            onVolume = SettingsActions(scope, settings, evenOutVolume, 5.toByte())
            composer.updateRememberedValue(onVolume)
        }
        SettingsRow("Even out volume", volumeLabel, null, onVolume as Action, composer, 6, 4)
        // "low" and "high" are shown as such; anything else reads "Normal".
        val buffer = bufferSize.value as String?
        val bufferLabel = if (buffer == "low") "Low" else if (buffer == "high") "High" else "Normal"
        val bufferKeysChanged = composer.changed(bufferSize) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onBuffer = composer.rememberedValue()
        if (bufferKeysChanged || onBuffer === empty) {
            onBuffer = SettingsActions(scope, bufferSize, settings, 6.toByte())
            composer.updateRememberedValue(onBuffer)
        }
        SettingsRow("Buffer size", bufferLabel, null, onBuffer as Action, composer, 6, 4)
        // "on" shows "TV direct", "off" shows "Standard", anything else "Auto (recommended)".
        val mode = playbackMode.value as String?
        val modeLabel = if (mode == "on") "TV direct" else if (mode == "off") "Standard" else "Auto (recommended)"
        val modeKeysChanged = composer.changed(playbackMode) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onMode = composer.rememberedValue()
        if (modeKeysChanged || onMode === empty) {
            onMode = SettingsActions(scope, playbackMode, settings, 7.toByte())
            composer.updateRememberedValue(onMode)
        }
        SettingsRow("Video playback mode", modeLabel, null, onMode as Action, composer, 6, 4)
        var resetDoneSlot = composer.rememberedValue()
        if (resetDoneSlot === empty) {
            resetDoneSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(resetDoneSlot)
        }
        val resetDone = resetDoneSlot as MutableValueState
        // Blank until the reset action sets resetDone, then "Done"; SettingsRow hides the blank
        // value.
        val resetLabel = if (resetDone.value as Boolean) "Done" else ""
        val resetKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
        var onReset = composer.rememberedValue()
        if (resetKeysChanged || onReset === empty) {
            onReset = SettingsActions(scope, settings, resetDone, 8.toByte())
            composer.updateRememberedValue(onReset)
        }
        SettingsRow("Reset video fixes", resetLabel, null, onReset as Action, composer, 6, 4)
        val adultLabel = if (lockAdult.value as Boolean) "On" else "Off"
        val adultKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(lockAdult)
        var onAdult = composer.rememberedValue()
        if (adultKeysChanged || onAdult === empty) {
            onAdult = SettingsActions(scope, settings, lockAdult, 9.toByte())
            composer.updateRememberedValue(onAdult)
        }
        SettingsRow("Lock adult content", adultLabel, null, onAdult as Action, composer, 6, 4)
        // A blank PIN counts as unset for the label.
        val currentPin = parentalPin.value as String?
        val pinLabel = if (currentPin != null && !currentPin.isBlank()) "On \u2014 change / remove" else "Off \u2014 set one"
        var onPin = composer.rememberedValue()
        if (onPin === empty) {
            onPin = StateActions(showPinDialog, 24.toByte())
            composer.updateRememberedValue(onPin)
        }
        // 3078 marks title and onClick as same, since the action never changes after first
        // composition.
        SettingsRow("Parental PIN", pinLabel, null, onPin as Action, composer, 3078, 4)
        // The rows of the first commit's row lambdas, hosted as lazy-list items.
        LazyDslKt.LazyColumn(null, null, null, null, null, null, true, null, { list: LazyListScope ->
            list.item("autoplay", null, SettingsRowContent(1.toByte(), scope, settings, autoPlayNext) as LazyRowContent)
            // Each item has a fixed string key, so items keep their identity if the list order
            // changes.
            list.item("softwareDecoder", null, SettingsRowContent(4.toByte(), scope, settings, preferSoftwareDecoder) as LazyRowContent)
            list.item("vodOnHome", null, SettingsRowContent(7.toByte(), scope, settings, vodOnHome) as LazyRowContent)
            list.item("startScreen", null, SettingsRowContent2(startScreen, showStartDialog, 2.toByte()) as LazyRowContent)
            list.item("hidden", null, SettingsRowContent2(hiddenKeys, showHiddenDialog, 0.toByte()) as LazyRowContent)
        }, composer, 0, 0)
        var onCheckUpdates = composer.rememberedValue()
        if (onCheckUpdates === empty) {
            onCheckUpdates = StaticAction(16.toByte())
            composer.updateRememberedValue(onCheckUpdates)
        }
        // This row's action is built once and captures no screen state.
        SettingsRow("Check for updates", "v1.3.65", null, onCheckUpdates as Action, composer, 3078, 4)
        // The sign-out wrapper is rebuilt only when onSignOut was reported changed.
        val signOutChanged = if ((dirty and 0xe) == 4) 1 else unchanged
        var onSignOutClick = composer.rememberedValue()
        if (signOutChanged != 0 || onSignOutClick === empty) {
            onSignOutClick = CallbackWrapper(onSignOut, 19.toByte())
            composer.updateRememberedValue(onSignOutClick)
        }
        SettingsRow("Sign out", "", null, onSignOutClick as Action, composer, 54, 4)
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SettingsScreenRestart(onSignOut, changed, 1.toByte())
    }
}

/**
 * Version chooser for a search item: loads versions of the item's group, focuses the list once
 * loaded, and shows failure, spinner, empty message or rows. versions null means loading, and
 * failed true overrides it.
 */
fun VersionSelector(
    host: ScreenHost,
    actions: ActionSet,
    item: SearchItem,
    onSelect: ValueHandler,
    onDismiss: FlowSource,
    onVersionChosen: TwoArgCallback,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-44051992)
    // Bit flags recording which parameters changed since the last composition.
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(actions)) 32 else 16) or
        (if (composer.changedInstance(item)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024) or
        (if (composer.changedInstance(onVersionChosen)) 131072 else 65536)
    // The skip mask includes 0x2000, onDismiss's "same" bit, which this function never sets, so
    // only the caller can supply it.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        var backCallback = composer.rememberedValue()
        val empty = Composer.Empty
        if (backCallback === empty) {
            backCallback = CallbackWrapper(onDismiss, 17.toByte())
            composer.updateRememberedValue(backCallback)
        }
        // Back is always enabled and runs the wrapper built once around onDismiss.
        BackHandlerKt.BackHandler(true, backCallback as FlowSource, composer, 6, 0)
        // A new group name resets versions to null, which shows the spinner again.
        val groupChanged = composer.changed(item.group)
        var versionsSlot = composer.rememberedValue()
        if (groupChanged || versionsSlot === empty) {
            versionsSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(versionsSlot)
        }
        val versions = versionsSlot as MutableStateRef
        // Each remember uses its own comparison slot, so the group is compared a second time for
        // the failed flag.
        val groupChangedAgain = composer.changed(item.group)
        var failedSlot = composer.rememberedValue()
        if (groupChangedAgain || failedSlot === empty) {
            failedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(failedSlot)
        }
        val failed = failedSlot as MutableStateRef
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = SelectionHolder()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as SelectionHolder
        val groupName = item.group
        // Rebuilds the loader when onSelect, the states, actions, host or item change; it is
        // launched keyed on the group name.
        val reloadNeeded = ((dirty and 0x1c00) == 2048) or
            (composer.changed(versions) or composer.changedInstance(actions) or ((dirty and 0xe) == 4) or composer.changedInstance(item)) or
            composer.changed(failed)
        var loader = composer.rememberedValue()
        if (reloadNeeded || loader === empty) {
            loader = ChannelSectionBuilder(actions, host, item, onSelect, versions, failed, null, 1.toByte())
            composer.updateRememberedValue(loader)
        }
        CollectionsUtil.launchedEffect(loader as SuspendBlock, composer, groupName)

        val loadedVersions = versions.value as List<*>?
        val versionsChanged = composer.changed(versions)
        var focusEffect = composer.rememberedValue()
        if (versionsChanged || focusEffect === empty) {
            // Keyed on the loaded list, so the focus effect runs again each time a new list
            // arrives.
            focusEffect = VersionsFocusEffect(versions, focus, null, 1.toByte())
            composer.updateRememberedValue(focusEffect)
        }
        CollectionsUtil.launchedEffect(focusEffect as SuspendBlock, composer, loadedVersions)

        val modifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, 24.0f)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy)
        NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, localMap)
        NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, hashCode)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
        val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
        TextComponents.renderText("Choose a version", null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0,
            131066)
        val base = Modifier
        Spacers.spacer(composer, SizeKt.height(base, 4.0f))
        // A null name shows as an empty line; the subtitle is one line.
        val name = item.name ?: ""
        val textColor = Palette.textSecondary
        TextComponents.renderText(name, null, textColor, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642)
        Spacers.spacer(composer, SizeKt.height(base, 14.0f))
        // Failure is checked first, so an error is shown even if versions were left null.
        val value = versions.value as List<*>?
        if (failed.value as Boolean) {
            composer.startReplaceGroup(1585068231)
            TextComponents.renderText("The versions could not be loaded. Press Back and try again.", null, textColor, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
            composer.end(false)
        } else if (value == null) {
            composer.startReplaceGroup(1585071808)
            ProgressIndicator(0, composer)
            composer.end(false)
        } else if (value.isEmpty()) {
            composer.startReplaceGroup(1585073278)
            TextComponents.renderText("No other versions.", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262138)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1892708647)
            val arrangement = Arrangement.SpacedAligned(6.0f, true, ArrangementAlignment(4.toByte()))
            val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
            // The rows are rebuilt for a new list or when onVersionChosen was reported changed
            // ((dirty & 0x70000) == 131072).
            val listChanged = composer.changedInstance(value) or ((dirty and 0x70000) == 131072)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === empty) {
                listContent = VersionRows(value, onVersionChosen, focus, 23.toByte())
                composer.updateRememberedValue(listContent)
            }
            LazyDslKt.LazyColumn(null, null, contentPadding, arrangement, null, null, false, null, listContent as ValueHandler, composer, 24960, 491)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SearchItemRestarter(host, actions, item, onSelect, onDismiss, onVersionChosen, changed, 1.toByte())
    }
}

/**
 * Movies grid. It loads categories and streams into remembered states and turns streams into
 * poster tiles. A non-null opened stream replaces the grid with MovieDetailScreen until its close
 * callback runs.
 */
fun MoviesContent(host: ScreenHost, actions: ActionSet, theme: ThemeConfig, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(978575247)
    val partial = (if (composer.changed(host)) 4 else 2) or changed or (if (composer.changedInstance(actions)) 32 else 16)
    val dirty = if ((changed and 0x180) == 0) partial or (if (composer.changedInstance(theme)) 256 else 128) else partial
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var categoriesSlot = composer.rememberedValue()
        val emptyList = emptyList<Any?>()
        val empty = Composer.Empty
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(emptyList)
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableStateRef
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableStateRef
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateFactory.mutableStateOf(emptyList)
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableStateRef
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableStateRef
        var openedSlot = composer.rememberedValue()
        if (openedSlot === empty) {
            openedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(openedSlot)
        }
        val openedStream = openedSlot as MutableStateRef

        val scrollState = LazyGridStateKt.rememberLazyGridState(composer)
        var searchSlot = composer.rememberedValue()
        if (searchSlot === empty) {
            searchSlot = SearchState()
            composer.updateRememberedValue(searchSlot)
        }
        val searchState = searchSlot as SearchState

        val actionsChanged = composer.changedInstance(actions)
        val hostFlags = dirty and 0xe
        val reloadCategories = actionsChanged or (hostFlags == 4)
        var categoryLoader = composer.rememberedValue()
        // Alias of the categories state; the grid reads its list after the effects are launched.
        val categoriesValue: StateValue = categories
        if (reloadCategories || categoryLoader === empty) {
            categoryLoader = CategoryLoader(actions, host, categories, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(categoryLoader)
        }
        // Writes categories and selectedCategory; launched with the Unit key when the screen
        // enters composition.
        CollectionsUtil.launchedEffect(categoryLoader as SuspendBlock, composer, Unit)

        val category = selectedCategory.value as Category?
        val reloadStreams = composer.changedInstance(actions) or (hostFlags == 4)
        var streamLoader = composer.rememberedValue()
        if (reloadStreams || streamLoader === empty) {
            // Keyed on the selected category; each change restarts the stream load.
            streamLoader = StreamsLoader(2.toByte(), null, selectedCategory, loading, streams, host, actions)
            composer.updateRememberedValue(streamLoader)
        }
        CollectionsUtil.launchedEffect(streamLoader as SuspendBlock, composer, category)

        val opened = openedStream.value as VodStream?
        if (opened != null) {
            // The detail path closes its groups and registers a restarter before returning early.
            composer.startReplaceGroup(-1501845617)
            var closeCallback = composer.rememberedValue()
            if (closeCallback === empty) {
                closeCallback = StateClearer(openedStream, 21.toByte())
                composer.updateRememberedValue(closeCallback)
            }
            // Host and action bits are kept, 0x6000 marks onBack as same, and theme bits move from
            // 0x380 to 0x1c00 for MovieDetailScreen's playback slot.
            MovieDetailScreen(host, actions, opened, theme, closeCallback as FlowSource, composer,
                hostFlags or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00))
            composer.end(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestarter(host, actions, theme, changed, 7.toByte())
            }
            return
        }
        composer.startReplaceGroup(-1501749517)
        composer.end(false)
        val categoryList = categoriesValue.value as List<Category>
        val currentCategory = selectedCategory.value as Category?
        val scrollChanged = composer.changed(scrollState)
        var selectCallback = composer.rememberedValue()
        if (scrollChanged || selectCallback === empty) {
            selectCallback = CategorySelector(scrollState, selectedCategory, 2.toByte())
            composer.updateRememberedValue(selectCallback)
        }
        val onCategorySelected = selectCallback as ValueHandler
        val isLoading = loading.value as Boolean
        val streamList = streams.value as List<VodStream>
        // Poster tiles (id, name, icon) are rebuilt from the stream list on every pass.
        val posters = ArrayList<Any?>(streamList.size)
        for (stream in streamList) {
            posters.add(PosterItem(stream.streamId, stream.name, stream.streamIcon))
        }
        var openCallback = composer.rememberedValue()
        if (openCallback === empty) {
            // Built once around the stream list and opened state, so a tile click can be mapped
            // back to its VodStream.
            openCallback = StreamSelector(streams, openedStream, 2.toByte())
            composer.updateRememberedValue(openCallback)
        }
        // The grid gets the title, categories, selection, loading flag, tiles, grid and search
        // state, and both click handlers.
        CollectionsUtil.CategorySection(
            "Movies",
            categoryList,
            currentCategory,
            onCategorySelected,
            isLoading,
            posters,
            scrollState, searchState,
            openCallback as ValueHandler,
            composer, 100663302
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.updateBlock = ScreenRestarter(host, actions, theme, changed, 8.toByte())
}

/**
 * Dialog form of the version chooser: the same group-keyed loading into versions and failed, shown
 * inside an AlertDialog with a 28dp rounded shape and the app background color.
 */
fun SearchItemHeader(
    host: ScreenHost,
    actions: ActionSet,
    item: SearchItem,
    onSelect: ValueHandler,
    onDismiss: FlowSource,
    onVersionChosen: TwoArgCallback,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-653664674)
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(actions)) 32 else 16) or
        (if (composer.changedInstance(item)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024) or
        (if (composer.changedInstance(onVersionChosen)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // A new group name resets versions and failed, using two separate comparisons as in
        // VersionSelector.
        val groupChanged = composer.changed(item.group)
        var versionsSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (groupChanged || versionsSlot === empty) {
            versionsSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(versionsSlot)
        }
        val versions = versionsSlot as MutableStateRef
        val groupChangedAgain = composer.changed(item.group)
        var failedSlot = composer.rememberedValue()
        if (groupChangedAgain || failedSlot === empty) {
            failedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(failedSlot)
        }
        val failed = failedSlot as MutableStateRef
        val groupName = item.group
        // Rebuilds the loader when a state, actions, host, item or onSelect changes; it is
        // launched keyed on the group name.
        val reloadNeeded = composer.changed(versions) or composer.changedInstance(actions) or ((dirty and 0xe) == 4) or
            composer.changedInstance(item) or ((dirty and 0x1c00) == 2048) or composer.changed(failed)
        var loader = composer.rememberedValue()
        if (reloadNeeded || loader === empty) {
            val builder = ChannelSectionBuilder(actions, host, item, onSelect, versions, failed, null, 0.toByte())
            composer.updateRememberedValue(builder)
            loader = builder
        }
        CollectionsUtil.launchedEffect(loader as SuspendBlock, composer, groupName)
        // The button content dismisses through onDismiss; the body content shows the versions or
        // the failure state and reports a pick through onVersionChosen.
        AndroidAlertDialog_androidKt.AlertDialog(onDismiss, ComposableLambdas.rememberComposableLambda(1103927462, DialogButtonContent(onDismiss, 2.toByte()), composer), null, null,
            RoundedCornerShapeKt.RoundedCornerShape(28.0f), ComposableLambdas.rememberComposableLambda(2068583467, VersionListContent(onVersionChosen, versions, failed, 9.toByte()), composer),
            null, Palette.background, 0L, 0L, 0L, null, composer, 1769526, 16028)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SearchItemRestarter(host, actions, item, onSelect, onDismiss, onVersionChosen, changed, 0.toByte())
    }
}

/**
 * Wraps ProgressText(value, onSelect) in a Surface with the background color; value has bits 2/4
 * and onSelect 16/32.
 */
fun SectionTitle(value: Int, onSelect: ValueHandler, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-654157759)
    val dirty = (if (composer.changed(value)) 4 else 2) or changed or (if (composer.changedInstance(onSelect)) 32 else 16)
    // Skips when both arguments report same and bit 1 is clear (dirty & 0x13 == 18).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        SurfaceKt.Surface(null, Palette.background, 0L, null,
            ComposableLambdas.rememberComposableLambda(-1247537560, ProgressText(value, onSelect), composer), composer, 196608)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SectionTitleRestarter(value, onSelect, changed)
    }
}

/**
 * Tab host: a side tab row and a content box showing the screen for the selected ContentType. Back
 * is enabled only away from the LIVE tab, and the start tab effect may change the initial
 * selection.
 */
fun TabContent(host: ScreenHost, theme: ThemeConfig, onBack: FlowSource, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-471592744)
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(theme)) 32 else 16) or
        (if (composer.changedInstance(onBack)) 256 else 128)
    // host 2/4, theme 16/32, onBack 128/256.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val app = DalritixApp.instance
        val actions = AppContainer.get().actionSet()
        var tabSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (tabSlot === empty) {
            // The tab starts as LIVE on first composition.
            tabSlot = StateFactory.mutableStateOf(ContentType.LIVE)
            composer.updateRememberedValue(tabSlot)
        }
        val selectedTab = tabSlot as MutableStateRef
        var startTabSlot = composer.rememberedValue()
        if (startTabSlot === empty) {
            // Launched with the Unit key, so it runs once with access to selectedTab.
            startTabSlot = StartTabEffect(selectedTab)
            composer.updateRememberedValue(startTabSlot)
        }
        CollectionsUtil.launchedEffect(startTabSlot as EffectBlock, composer, Unit)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = SelectionHolder()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as SelectionHolder
        // Back is handled here only off the LIVE tab; on LIVE it falls through to outer handlers.
        val notOnLive = (selectedTab.value as ContentType) != ContentType.LIVE
        var backCallback = composer.rememberedValue()
        if (backCallback === empty) {
            backCallback = TabBackHandler(selectedTab, focus, 5.toByte())
            composer.updateRememberedValue(backCallback)
        }
        // The handler gets the tab state and the focus holder, so it can change the tab and move
        // focus.
        BackHandlerKt.BackHandler(notOnLive, backCallback as FlowSource, composer, 48, 0)

        val modifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, Palette.surface, RectangleShapeKt.RectangleShape)
        val rowPolicy = RowMeasure.policy(Arrangement.Start, Alignment.Top, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, modifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeFactory.CONSTRUCTOR
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = LayoutConstants.SET_LOCALS
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = LayoutConstants.SET_KEY_HASH
        NodeUpdater.set(setKeyHash, composer, hashCode)
        NodeUpdater.updateKeyHash(composer)
        val setModifier = LayoutConstants.SET_MODIFIER
        NodeUpdater.set(setModifier, composer, materialized)

        val tab = selectedTab.value as ContentType
        var selectCallback = composer.rememberedValue()
        if (selectCallback === empty) {
            selectCallback = TabSelector(selectedTab, 3.toByte())
            composer.updateRememberedValue(selectCallback)
        }
        // The tab row reads the current tab and writes it through the selector; 432 marks the
        // callback and focus holder as same.
        CollectionsUtil.TabRow(tab, selectCallback as ValueHandler, focus, composer, 432)

        // The content box takes the remaining width with weight 1 and full height; the mask 14
        // leaves top, end and bottom padding at defaults, so only start is 8dp.
        val contentModifier = PaddingKt.padding(SizeKt.fillMaxHeight(LayoutWeightElement(1.0f, true), 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
        val contentHash = composer.compoundKeyHash.hashCode()
        val contentLocalMap = composer.currentCompositionLocalMap()
        val contentMaterialized = ModifierOps.materialize(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(setLocalMap, composer, contentLocalMap)
        KeyHashes.setCompositeKeyHash(contentHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, contentMaterialized)

        // The screens take theme as their third argument, so its bits move from 0x70 to 0x380:
        // theme changed (32) becomes 256.
        val screenFlags = (dirty and 0xe) or ((dirty shl 3) and 0x380)
        // Dispatch follows ContentType ordinals: 0 live, 1 guide, 2 movies, 3 series, 4 favorites,
        // 5 search, 6 settings. Reordering the enum changes which screen each tab shows.
        when ((selectedTab.value as ContentType).ordinal) {
            0 -> {
                composer.startReplaceGroup(1221122609)
                LiveTvScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            1 -> {
                composer.startReplaceGroup(1221124818)
                GuideScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            2 -> {
                composer.startReplaceGroup(1221127088)
                MoviesContent(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            3 -> {
                composer.startReplaceGroup(1221129299)
                SeriesScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            4 -> {
                composer.startReplaceGroup(1221131702)
                FavoritesContent(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            5 -> {
                composer.startReplaceGroup(1221134099)
                CollectionsUtil.SearchScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            6 -> {
                composer.startReplaceGroup(1221136450)
                // onBack becomes the settings sign-out action; its bits move from 0x380 down to
                // 0xe, e.g. 256 becomes 4.
                SettingsScreen(onBack, composer, (dirty shr 6) and 0xe)
                composer.end(false)
            }
            else -> {
                // Any other ordinal closes its group and throws NoWhenBranchMatchedException.
                composer.startReplaceGroup(1221121522)
                composer.end(false)
                throw NoWhenBranchMatchedException()
                return
            }
        }
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TabContentRestarter(host, theme, onBack, changed, 4.toByte())
    }
}

/**
 * Box-style layout: content is measured with a box policy for the alignment, which defaults to
 * TopStart when bit 2 of defaults is set. The measure block is remembered per policy.
 */
fun IconLabel(modifier: ModifierChain, alignment: BoxAlignment?, content: Content, composer: UiComposer, changed: Int, defaults: Int) {
    composer.startRestartGroup(380139498)
    var dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    val useDefaultAlignment = defaults and 2
    // With a defaulted alignment, its bits are forced to 0x30 so it is never compared.
    if (useDefaultAlignment != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
    }
    // 0x180 marks content as same, so a new content lambda alone never forces this group to run.
    val flags = dirty or 0x180
    val resolvedAlignment: BoxAlignment?
    if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
        // Resolved on each run, so the restarter below stores the alignment actually used.
        resolvedAlignment = if (useDefaultAlignment != 0) Alignment.TopStart else alignment
        val boxPolicy = BoxPolicies.boxPolicy(resolvedAlignment, false)
        val policyChanged = composer.changed(boxPolicy)
        var measure = composer.rememberedValue()
        if (policyChanged || measure === Composer.Empty) {
            // The measure block is rebuilt only when the policy changes, and captures content at
            // that time.
            measure = BoxMeasure(boxPolicy, content, 2.toByte())
            composer.updateRememberedValue(measure)
        }
        LayoutKt.Layout(modifier, measure as Content, composer, flags and 0xe, 0)
    } else {
        composer.skipToGroupEnd()
        // On a skip the argument is kept as is; the restarter's defaults still decide the
        // alignment on restart.
        resolvedAlignment = alignment
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = IconLabelRestarter(modifier, resolvedAlignment, content, changed, defaults)
    }
}

/**
 * Returns a new mutable list holding the arguments in order, or an empty list when none are
 * passed.
 */
fun newArrayList(vararg os: Any?): ArrayList<Any?> {
    if (os.isEmpty()) {
        return ArrayList()
    }
    return ArrayList(os.asList())
}

/**
 * A spinner in the primary color, centered in a box that fills its parent.
 */
fun ProgressIndicator(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-223118446)
    // There are no parameters to compare, so the caller's changed value alone decides whether it
    // may skip.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val fill = SizeKt.FillWholeMaxSize
        val boxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy)
        NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, localMap)
        NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, hashCode)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
        ProgressIndicatorKt.CircularProgressIndicator(null, Palette.primary, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ProgressRestarter(changed, 17.toByte())
    }
}

// Waits for the head node to expire; returns the idle sentinel after a long idle wait, or null to retry.
@Throws(InterruptedException::class)
fun poll(): TimeoutNode? {
    // Condition.await requires the current thread to hold the condition's lock, otherwise it
    // throws IllegalMonitorStateException.
    val lock = TimeoutNode.queue
    val node = lock.items[1]
    // Reads the head at index 1; null means the queue is empty.
    if (node == null) {
        val deadline = System.nanoTime()
        // Waits up to 60 seconds; a signal or spurious wake-up ends the wait early.
        TimeoutNode.condition.await(60_000L, TimeUnit.MILLISECONDS)
        // Returns the sentinel only if the queue is still empty and the full 60 seconds passed;
        // any earlier wake-up returns null so the caller polls again.
        return if (lock.items[1] == null && System.nanoTime() - deadline >= TimeUnit.SECONDS.toNanos(60L)) {
            TimeoutNode.sentinel
        } else null
    }
    val now = System.nanoTime()
    val remaining = node.timeoutAt - now
    // Example: timeoutAt 5ms ahead waits at most 5ms and returns null; the next call then finds
    // the node due.
    if (remaining > 0L) {
        TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS)
        return null
    }
    // A due node is removed from the queue, marked with state 2 and returned.
    lock.removeFirst()
    node.state = 2
    return node
}

/** Modifier.background(color, shape). */
fun withColoredShape(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape) =
    androidx.compose.foundation.BackgroundKt.background(modifier, color, shape)

/** listOfNotNull(vararg). */
fun nonNullListOf(items: Array<out Any?>): List<Any> = listOfNotNull(*items)

/** listOf(vararg). */
fun asListOrEmpty(items: Array<out Any?>): List<Any?> = items.asList()

/** LaunchedEffect(key, block). */
fun LaunchedSideEffect(block: Any, composer: androidx.compose.runtime.Composer, key: Any?) =
    androidx.compose.runtime.launchKeyed(composer, arrayOf(key), block)

/** CoroutineScope(context), as the copies name it. */
fun scopeOf(context: kotlin.coroutines.CoroutineContext): h30 = z6.f(context)
