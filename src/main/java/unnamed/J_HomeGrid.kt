package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.VodStream

// The home grid of SearchResultsBuilder (variant 0): "Continue watching" and "Your favorites".

/** The grid's section headers (ScreenContent cases 11 and 12). */
object Keys {
    @JvmField val firstHeader = ComposableLambda(-1516400011, false, ScreenContent(11))
    @JvmField val secondHeader = ComposableLambda(-1516400012, false, ScreenContent(12))
    /** KeyedActionWriter's record fields. */
    @JvmField val NAME = Key("name")
    @JvmField val ITEMS = Key("items")
    /** Runs the block (PlaybackService's settings load) to completion in the context. */
    @JvmStatic fun register(context: kotlin.coroutines.CoroutineContext, block: suspend CoroutineScope.() -> Unit) = kotlinx.coroutines.runBlocking(context, block)
    /** Compose's Key values (the Android key code in the high 32 bits) that WindowInsetsRulersModifier maps to focus moves;
     *  an _ALT is the numeric keypad's key of the same role. */
    const val KEY_DPAD_UP = KeyEvent.KEYCODE_DPAD_UP.toLong() shl 32
    const val KEY_DPAD_DOWN = KeyEvent.KEYCODE_DPAD_DOWN.toLong() shl 32
    const val KEY_DPAD_LEFT = KeyEvent.KEYCODE_DPAD_LEFT.toLong() shl 32
    const val KEY_DPAD_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT.toLong() shl 32
    const val KEY_TAB = KeyEvent.KEYCODE_TAB.toLong() shl 32
    const val KEY_PAGE_UP = KeyEvent.KEYCODE_PAGE_UP.toLong() shl 32
    const val KEY_PAGE_UP_ALT = KeyEvent.KEYCODE_NUMPAD_9.toLong() shl 32
    const val KEY_PAGE_DOWN = KeyEvent.KEYCODE_PAGE_DOWN.toLong() shl 32
    const val KEY_PAGE_DOWN_ALT = KeyEvent.KEYCODE_NUMPAD_3.toLong() shl 32
    const val KEY_MOVE_HOME = KeyEvent.KEYCODE_MOVE_HOME.toLong() shl 32
    const val KEY_MOVE_HOME_ALT = KeyEvent.KEYCODE_NUMPAD_7.toLong() shl 32
    const val KEY_MOVE_HOME_ALT2 = KeyEvent.KEYCODE_HOME.toLong() shl 32
    const val KEY_MOVE_END = KeyEvent.KEYCODE_MOVE_END.toLong() shl 32
    const val KEY_MOVE_END_ALT = KeyEvent.KEYCODE_NUMPAD_1.toLong() shl 32
    /** Key equality (Key.equals-impl0). */
    @JvmStatic fun matches(key: Long, other: Long) = key == other
}

/** contentType of the grid's items: the merged lambda of ItemKeyMapper (codes 2 and 3). */
class ItemTypeProvider(items: List<*>, code: Byte) : ItemKeyMapper(items, code)

/** A tile of the home grid: a click plays a channel or a movie, and hands a series to the opened-entry state. */
class ItemContentFactory private constructor(private val items: List<*>, private val channel: Channel, private val repository: StreamRepository,
                                             private val theme: ThemeConfig, private val opened: State<*>?) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    constructor(items: ArrayList<*>, queue: ArrayList<*>, channel: Channel, repository: StreamRepository, theme: ThemeConfig, scope: CoroutineScope,
                settings: AppStateRepository) : this(items, channel, repository, theme, null)
    constructor(items: ArrayList<*>, scope: CoroutineScope, settings: AppStateRepository, theme: ThemeConfig, repository: StreamRepository,
                channel: Channel, opened: State<*>) : this(items, channel, repository, theme, opened)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val entry = items[index] as DataRequest
        Button({ open(entry) }) { Text(entry.name) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(entry: DataRequest) {
        when (entry.kind) {
            ContentKind.LIVE -> theme.play(repository.liveStreamUrl(channel, LiveStream(entry.id.toLong(), entry.name, entry.logoUrl)), entry.name, true, null,
                entry.logoUrl)
            ContentKind.MOVIE -> theme.play(StreamRepository.vodStreamUrl(channel, VodStream(entry.id.toLong(), entry.name, entry.coverUrl)), entry.name, false,
                "movie:${entry.id}", entry.coverUrl)
            ContentKind.SERIES -> (opened as MutableState<Any?>?)?.value = entry
        }
    }
}
