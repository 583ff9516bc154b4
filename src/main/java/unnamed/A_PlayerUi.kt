package unnamed

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyInputModifierKt
import tv.dalritix.app.feature.player.PlayerActivity

// The ExoPlayer screen's own drawn parts: the touch banner and control bar, the TV overlay and the TV channel list.

/** The touch screen's animated contents: kind 0 the live banner after a channel switch, kind 1 the control bar. */
class ComposeLambda(private val activity: PlayerActivity, private val kind: Byte) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (kind.toInt() == 0) {
            Column {
                Text(activity.getVideoTitle())
                (activity.currentProgram.value as String?)?.let { Text(it) }
                (activity.nextProgram.value as String?)?.let { Text(it) }
            }
            return
        }
        Row {
            for ((label, action) in TOUCH_ACTIONS) Button({ PlayerActionHandler(activity, action.toByte()).getContent() }) { Text(label) }
        }
    }

    companion object {
        /** The bar's buttons and the PlayerActionHandler kinds behind them. */
        private val TOUCH_ACTIONS = listOf("Close" to 7, "Tracks" to 8, "Open with" to 10, "Resize" to 11, "Picture in picture" to 12,
            "Lock rotation" to 13)
    }
}

object PlayerOverlay {
    /** The TV overlay: title, programme or position (its D-pad keys seek), and the buttons; focus on any of them keeps it up. */
    fun draw(player: ApplierNode, visible: Boolean, isLive: Boolean, title: String, now: String?, next: String?, canZap: Boolean,
             onTracks: FlowSource, onResize: FlowSource, onChannels: FlowSource, onInteract: FlowSource, favorite: Boolean?, onFavorite: FlowSource,
             seekPosition: Long?, onSeekKey: BiCallback, onPlayPause: FlowSource) {
        if (!visible) return
        val focus = FocusChangedModifierKt.onFocusChanged(Modifier) { if ((it as FocusState).isFocused) onInteract() }
        Column {
            val playing = playingState(player)
            Text(title)
            if (isLive) {
                now?.let { Text(it) }
                next?.let { Text(it) }
            } else {
                val duration = player.getDuration()
                val position = ContextUtils.formatDuration(seekPosition ?: player.getCurrentPosition())
                Text(if (duration > 0) position + " / " + ContextUtils.formatDuration(duration) else position,
                    KeyInputModifierKt.onKeyEvent(focus) { seekKey(it, onSeekKey) })
            }
            Row {
                Button({ onPlayPause() }, focus) { Text(if (playing.value) "Pause" else "Play") }
                Button({ onTracks() }, focus) { Text("Tracks") }
                Button({ onResize() }, focus) { Text("Resize") }
                if (canZap) Button({ onChannels() }, focus) { Text("Channels") }
                if (favorite != null) Button({ onFavorite() }, focus) { Text(if (favorite) "Remove from favourites" else "Add to favourites") }
            }
        }
    }

    /** Whether the player plays, as a state its listener updates, so the Play/Pause label follows the player. */
    private fun playingState(player: ApplierNode): MutableState<Boolean> {
        val playing = remember(player) { mutableStateOf(player.isPlaying()) }
        DisposableEffect(player, { scope ->
            val listener = object : PlayerListener { override fun onIsPlayingChanged(isPlaying: Boolean) { playing.value = isPlaying } }
            player.addListener(listener)
            scope.onDispose { player.removeListener(listener) }
        }, currentComposer, 0)
        return playing
    }

    /** D-pad left / right on the position: one seek step back or forward, larger while the key is held. */
    private fun seekKey(event: KeyEvent, onSeekKey: BiCallback): Boolean {
        val direction = when (event.keyCode) { KeyEvent.KEYCODE_DPAD_LEFT -> -1; KeyEvent.KEYCODE_DPAD_RIGHT -> 1; else -> return false }
        if (event.action == KeyEvent.ACTION_DOWN) onSeekKey(direction, event.repeatCount)
        return true
    }

    /** The TV channel list: a button per channel; back closes it. */
    fun queue(channels: List<*>, onPick: (Any?) -> Any?, onClose: FlowSource) {
        BackHandler { onClose() }
        LazyColumn {
            items(channels.indices.toList()) { index -> Button({ onPick(index) }) { Text((channels[index] as StreamItem).title) } }
        }
    }
}
