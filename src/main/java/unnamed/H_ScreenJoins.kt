package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream
import tv.dalritix.app.feature.player.PlayerActivity

// Names the first commit's screen pieces (VodPlaybackStarter, AppDataRefresh, EpisodeRefreshJob, VodProgressSaver,
// SeriesActionJob, DispatchFunction, KeyedActionWriter) call, joined to what the tree holds.

typealias StreamUrls = StreamRepository
typealias HistoryStore = AppStateRepository
typealias ReadableValue = State<Any?>

/** The play-from-start / end-of-item clear's second step: the progress records kept under the key go. */
object ProgressRecords {
    /**
     * Drops every progress record stored under the key, waiting for the store, so that a player started right
     * after it (play from the start, the next version) finds no position to resume.
     */
    @JvmStatic fun clear(context: Context?, key: String) {
        val prefs = (context?.applicationContext as DalritixApp? ?: DalritixApp.instance).getPrefs()
        runBlocking { DataStoreKt.getDataStore(prefs.app).edit(StoreValueAction(prefs, key, null, 1)) }
    }
}

/** The names the callers give the second clear step. */
object StreamPrefs { @JvmStatic fun saveStreamId(context: Context?, key: String) = ProgressRecords.clear(context, key) }
object Preconditions {
    @JvmStatic fun resetRecord(context: Context?, key: String) = ProgressRecords.clear(context, key)
    /** Media3's Assertions.checkState: an IllegalStateException when expression is false. */
    @JvmStatic fun checkState(expression: Boolean) = check(expression)
}
object TagActions { @JvmStatic fun clear(context: Context?, key: String) = ProgressRecords.clear(context, key) }

object AppContextProvider { @JvmStatic fun get(): Context = DalritixApp.instance }

/** A VOD stream's URL (VodStreamActionHandler's vodStreamUrl) under the names VodPlaybackStarter and VodProgressSaver call. */
fun StreamRepository.Companion.vodUrl(channel: Channel, stream: VodStream) = vodStreamUrl(channel, stream)
fun StreamRepository.Companion.buildVodUrl(channel: Channel, stream: VodStream) = vodStreamUrl(channel, stream)

/** Removes the progress record under the key (storeValue) in the lowered form: a continuation in, the result or the suspension out. */
fun AppStateRepository.removeEntry(key: String, completion: Continuation<Any?>): Any? =
    (suspend { storeValue(key) }).startCoroutineUninterceptedOrReturn((completion as? SuspendLambdaBase)?.asCompletion() ?: completion)

/** Saves a favourite (saveEntry). */
suspend fun AppStateRepository.save(entry: DataRequest) = saveEntry(entry)

/** The saved account. */
val AppStateRepository.activeAccount: Flow<Channel?> get() = selectedProvider

/** The app's scope. */
val AppStateRepository.appScope: CoroutineScope get() = app.scope

/** A getter whose value VodProgressSaver drops: the repository itself. */
fun AppStateRepository.prepare(): AppStateRepository = this

/** The item's poster, as VodProgressSaver hands it on. */
val PlayerActivity.contentType: String? get() = posterUrl

/** Replaces the player's queue in place (applyRequest). */
fun PlayerActivity.startPlayback(request: PlaybackRequest, savePrevious: Boolean) = applyRequest(request, savePrevious)

/** A progress record (key, title, URL, poster, position, duration, time saved). */
fun ProgressRecord(key: String?, title: String, url: String?, poster: String?, position: Long, duration: Long, savedAt: Long) =
    ChannelInfo(key!!, title, url!!, poster, position, duration, savedAt)

/** A VOD item of the player's queue: URL, title, resume key. */
fun QueueItem(url: String?, title: String, key: String?) = MediaEntry(url!!, title, key)

object TextJoin { @JvmStatic fun concat(a: String, b: Any?) = a + b }

object FlowKit {
    /** Flow.first() in the lowered form. */
    @JvmStatic fun firstValue(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(completion)
}

object CoroutineKit {
    @JvmStatic fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int) =
        CoroutineBuilders.launch(scope, context, block, mask)

    /** The no-op (Float) -> Unit listener: a ValueListener with no callback. */
    @JvmField val NO_OP = ValueListener()

    /**
     * withContext(element, block) in the lowered form. The stand-in's context elements (a motion-duration scale) are not
     * Kotlin context elements and change no dispatcher, so the block runs in the completion's context.
     */
    @JvmStatic fun runWith(element: ContextElement, block: BinaryFunction, completion: CoroutineContinuation): Any? =
        block.invoke(CoroutineScope(completion.context), completion)
}

object Helpers {
    @JvmStatic fun <T> listOfOne(item: T): List<T> = listOf(item)

    /** coroutineScope(block) in the lowered form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun runScope(block: Any, completion: Continuation<Any?>): Any? =
        (suspend { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } }).startCoroutineUninterceptedOrReturn(completion)

    /** The series detail's episode play (playEpisode) with the values EpisodeRefreshJob keeps loosely typed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun playEpisode(context: Context?, episodes: List<*>?, callback: PlayCallback?, account: Channel?, playAll: State<*>?,
                               seasons: Map<*, *>?, numbers: Map<*, *>?, series: MutableState<*>, episode: Episode) =
        unnamed.playEpisode(context!!, episodes as List<Episode>, callback!!::play, account!!, playAll as State<Boolean>,
            seasons as Map<String, String>, numbers as Map<String, Int>, series as MutableState<SeriesItem>, episode)
}

/** MutableState.value under the setter name the lowered jobs call. */
fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

/** EpisodeRefreshJob mode 0's refresh: loads the series' info into its state (the series detail list's load). */
class RefreshTask(private val repository: StreamRepository?, private val account: Channel?, private val series: MutableState<Any?>?,
                  private val info: MutableState<Any?>?, private val error: MutableState<Any?>?, vararg others: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val item = series?.value as SeriesItem? ?: return Unit
        try {
            info?.value = repository!!.getSeriesInfo(account!!, item.seriesId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            error?.value = e
        }
        return Unit
    }
}

/** VodProgressSaver's follow-up for the previous version's key (kind 5): its progress records are cleared. */
class ActivityTask(private val activity: PlayerActivity, private val key: String?, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProgressRecords.clear(activity, key ?: return)
    }
}

/** The animation spec SeriesActionJob's copied animator hands on (the stand-in animates nothing). */
typealias MotionSpec = Any

/** SeriesActionJob.toggleAnimator's target as the copy types it: nothing animates in the stand-in, so the value is reached at once. */
val ThemeConfig.animation: Any get() = ResultUtils
suspend fun ResultUtils.animateTo(target: Float, spec: MotionSpec) = target

/** The view-tree owner's state that SeriesActionJob.awaitSession waits on. */
val DispatchHelper.state: Flow<Any?> get() = DispatchHelperState.state
object DispatchHelperState { @JvmField val state = MutableStateFlow<Any?>(null) }

/** The owner tagged on a view (R.id.tag_animator). */
fun ComposeUtils.ownerOf(view: View): Any? = view.getTag(R.id.tag_animator)

// DispatchFunction's kinds 0 (a row's placement) and 2 (a keyed item row).
interface DirectionalScope { val layoutDirection: LayoutDirection }
interface MeasuringScope : DirectionalScope
interface CanvasTarget
class ValueRef(@JvmField var value: Any?)
class StyleConfig2(@JvmField val value: Any?)
interface SelectionState
interface NavigationController
interface ItemAction

/** An item is its own key. */
class ItemKeyFactory(private val code: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item!!
}

class KeyedItemFunction(keyOf: (Any?) -> Any, items: List<*>, code: Byte) : KeyProvider(keyOf, items, code)
class ItemTypeFunction(items: List<*>, code: Byte) : ItemKeyMapper(items, code)

/** An item of DispatchFunction's keyed row: its text. */
class ContentExternal(private val items: List<*>, private val itemsState: MutableState<*>, private val selection: SelectionState?,
                      private val navigation: NavigationController?, private val scope: CoroutineScope, private val context: Context,
                      private val action: ItemAction?) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Text(items[index].toString())
}

/** The icon of a LabeledItem. */
interface IconSource

/** The store a ConfigHolder is made for. */
interface ConfigStore

// KeyedActionWriter's record fields: kind 0 writes the key under NAME, kinds 2 and 3 a one-key list under ITEMS, then commit field 5.
class Key(@JvmField val name: String)
class FieldKey(@JvmField val number: Int)

/** The record an edit writes into, field by field. */
open class RecordWriter {
    @JvmField val values = HashMap<Key, Any?>()
    @JvmField var committed = 0
    fun write(key: Key, value: Any?) {
        values[key] = value
    }
}

object Fields {
    @JvmField val FIELDS = arrayOf(FieldKey(1), FieldKey(2), FieldKey(3), FieldKey(4), FieldKey(5))
    /** Marks the field as committed in the writer's record. */
    @JvmStatic fun commit(writer: RecordWriter, field: Int) {
        writer.committed = writer.committed or (1 shl field)
    }
}

// The container ContentLambda recomposes (ContextUtils.invokeContent) and its style values.
interface ContentState
interface ContentColors
interface ContentShape
interface BorderSpec
interface BackgroundSpec
interface TintSpec
interface AlignmentSpec

/** The slotted layout ContentWrapper recomposes: its slots in order, each composed with the composer. */
object ContentLayouts {
    @JvmStatic
    fun render(primary: SuspendFunction2?, title: FlowSink?, secondary: SuspendFunction2?, tertiary: SuspendFunction2?, icon: SuspendFunction2?,
               badge: SuspendFunction2?, action: SuspendFunction2?, wide: Boolean, colors: Any?, shapes: Any?, onAction: ActionFunction?, content: Content?,
               footer: SuspendFunction2?, padding: Any?, composer: Composer, changed: Int, changedHigh: Int) {
        composer.startRestartGroup(-1482920211)
        androidx.compose.foundation.layout.Column {
            primary?.invoke(composer, 0)
            title?.invoke(null, composer, 0)
            listOfNotNull(secondary, tertiary, icon, badge, action).forEach { it.invoke(composer, 0) }
            content?.invoke(composer, 0)
            footer?.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = RestartBlocks.layout(primary, title, secondary, tertiary, icon, badge, action, wide, colors, shapes,
            onAction, content, footer, padding, changed, changedHigh)
    }
}
