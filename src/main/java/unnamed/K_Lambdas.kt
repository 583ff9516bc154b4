package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

// The R8-merged action, setter and focus lambdas of ComposablesKt's screens (a trailing byte tells the
// merged variants apart).

typealias DefaultCategoryEffect = CategorySelectEffect
typealias ParentalFilterEffect = LockedCategoriesEffect
typealias SavedEntry = ChannelInfo

/** 1: the EPG tick (a DisposableEffect that sets the time each minute); 2: sets the state to the value passed. */
class StateUpdater(private val state: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (code.toInt() != 1) {
            state.value = value
            return Unit
        }
        val handler = Handler(Looper.getMainLooper())
        val tick = object : Runnable {
            override fun run() {
                state.value = System.currentTimeMillis()
                handler.postDelayed(this, 60_000L)
            }
        }
        tick.run()
        return (value as DisposableEffectScope).onDispose { handler.removeCallbacks(tick) }
    }
}

/** Calls the wrapped callback (back, dismiss, remove). */
typealias CallbackLambda = CallbackWrapper

class CallbackWrapper(private val callback: () -> Any?, private val code: Byte) : FlowSource {
    override fun invoke(): Any? = callback()
}

/** 22 clears the selected series; 17 and 24 close / open the PIN dialog. */
class StateActions(private val state: MutableState<Any?>, private val code: Byte) : () -> Any? {
    override fun invoke(): Any? {
        state.value = when (code.toInt()) {
            22 -> null
            17 -> false
            else -> true
        }
        return Unit
    }
}

/** Closes the version picker. */
class StateLambda(private val shown: MutableState<Any?>, private val code: Byte) : FlowSource {
    override fun invoke(): Any? {
        shown.value = false
        return Unit
    }
}

/** A version picked: the picker closes and the movie shown becomes the picked one (SearchResultHandler's default kind). */
typealias StatePairLambda = SearchResultHandler

/** Closes the opened movie. */
typealias StateClearer = ClearStateAction

/** "Check for updates": ServiceFactory's default kind (16) adds one to Counters.counter, which asks for an update check. */
typealias StaticAction = ServiceFactory

/** Compares streams by name for the channel search. */
class StreamNameKey(private val code: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as LiveStream).name
}

/** A rail tab chosen. */
class TabSelector(private val selected: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(tab: Any?): Any? {
        selected.value = tab
        return Unit
    }
}

/** Back off the LIVE tab returns to LIVE and focuses its rail tab. */
class TabBackHandler(private val selected: MutableState<Any?>, private val focus: FocusRequester, private val code: Byte) : FlowSource {
    override fun invoke(): Any? {
        selected.value = ContentType.LIVE
        focus.requestFocus()
        return Unit
    }
}

/** A category chosen: the grid returns to its top. */
class CategorySelector(private val grid: LazyGridState, private val selected: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(category: Any?): Any? {
        selected.value = category as Category?
        grid.firstVisibleItemIndex = 0
        return Unit
    }
}

typealias CategorySelectHandler = CategorySelector

/** A movie tile clicked: opens the stream with that id. */
class StreamSelector(private val streams: MutableState<Any?>, private val opened: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(tile: Any?): Any? {
        val id = (tile as TileItem).id
        opened.value = (streams.value as List<*>).firstOrNull { (it as VodStream).streamId == id }
        return Unit
    }
}

/** A series tile clicked: opens the series with that id. */
class SeriesSelectHandler(private val series: MutableState<Any?>, private val selected: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(tile: Any?): Any? {
        val id = (tile as TileItem).id
        selected.value = (series.value as List<*>).firstOrNull { (it as SeriesItem).seriesId == id }
        return Unit
    }
}

/** A digit typed on the PIN pad: four digits complete a step; the confirmation must match. */
class PinInputHandler(private val onPinSet: (Any?) -> Any?, private val error: MutableState<Any?>, private val confirming: MutableState<Any?>,
                      private val pin: MutableState<Any?>, private val confirmPin: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(digit: Any?): Any? {
        error.value = null
        if (!(confirming.value as Boolean)) {
            if ((pin.value as String).length < 4) pin.value = pin.value as String + digit
            if ((pin.value as String).length == 4) confirming.value = true
            return Unit
        }
        if ((confirmPin.value as String).length < 4) confirmPin.value = confirmPin.value as String + digit
        if ((confirmPin.value as String).length == 4) {
            if (confirmPin.value == pin.value) {
                onPinSet(pin.value)
            } else {
                error.value = "The PINs do not match"
                pin.value = ""
                confirmPin.value = ""
                confirming.value = false
            }
        }
        return Unit
    }
}

/** Clears the digits typed in the current step. */
class PinResetLambda(private val error: MutableState<Any?>, private val confirming: MutableState<Any?>, private val confirmPin: MutableState<Any?>,
                     private val pin: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? {
        error.value = null
        if (confirming.value as Boolean) confirmPin.value = "" else pin.value = ""
        return Unit
    }
}

/** Saves the new PIN and closes the dialog. */
class PinSaveHandler(private val scope: CoroutineScope, private val settings: AppStateRepository, private val shown: MutableState<Any?>,
                     private val code: Byte) : (Any?) -> Any? {
    override fun invoke(pin: Any?): Any? {
        scope.launch { settings.setParentalPin(pin as String) }
        shown.value = false
        return Unit
    }
}

/**
 * The settings rows: 2 removes the PIN, 3 cycles video fit, 4 subtitles, 5 volume, 6 buffer size, 7 playback
 * mode, 8 resets the video fixes, 9 the adult lock.
 */
class SettingsActions(private val scope: CoroutineScope, private val a: Any?, private val b: Any?, private val code: Byte) : () -> Any? {
    private fun cycle(value: Any?, order: List<String>) = order[(order.indexOf(value) + 1) % order.size]

    override fun invoke(): Any? {
        val settings = (if (a is AppStateRepository) a else b) as AppStateRepository
        @Suppress("UNCHECKED_CAST") val state = (if (a is AppStateRepository) b else a) as androidx.compose.runtime.State<Any?>
        scope.launch {
            when (code.toInt()) {
                2 -> {
                    settings.setParentalPin(null)
                    (state as MutableState<Any?>).value = false
                }
                3 -> settings.setVideoFit(cycle(state.value, listOf("fit", "fill", "stretch")))
                4 -> settings.setSubtitlesByDefault(!(state.value as Boolean))
                5 -> settings.setEvenOutVolume(!(state.value as Boolean))
                6 -> settings.setBufferSize(cycle(state.value, listOf("low", "normal", "high")))
                7 -> settings.setPlaybackMode(cycle(state.value, listOf("auto", "on", "off")))
                8 -> {
                    settings.setPreferSoftwareDecoder(false)
                    (state as MutableState<Any?>).value = true
                }
                9 -> settings.setLockAdult(!(state.value as Boolean))
            }
        }
        return Unit
    }
}
