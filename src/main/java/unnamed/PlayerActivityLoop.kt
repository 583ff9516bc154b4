/*
 * Runs one of four player activity jobs chosen by mode: 0 marks playback active, 1 collects player
 * events, 2 sends a heartbeat each minute, and any other value hides controls and overlay after
 * five seconds unless the user is interacting or a menu is open.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.dalritix.app.feature.player.PlayerActivity

class PlayerActivityLoop(private val activity: PlayerActivity, private val mode: Byte)
    : suspend (CoroutineScope) -> Unit
    {
        // The continuation argument is dropped; only the activity and mode are kept.
        constructor(activity: PlayerActivity, completion: Continuation<*>?, mode: Byte) : this(activity, mode)

        override suspend fun invoke(scope: CoroutineScope) = invoke()

        suspend operator fun invoke() {
                when (mode) {
                    0.toByte() -> AppComponents.current().stateRepository().setPlaybackActive(true)
                    1.toByte() -> AppComponents.current().stateRepository().playerEvents
                        .collect(ActivityEventCollector(activity, 5.toByte()))
                    // Every minute, reports while the activity runs and the player is playing
                    2.toByte() -> while (true) {
                        // The loop ends only when the coroutine is cancelled, which delay responds
                        // to.
                        delay(60000L)
                        if (!activity.stopped) {
                            val player = activity.player
                            if (player != null && player.isPlaying()) {
                                activity.onPlaybackHeartbeat()
                            }
                        }
                    }
                    else -> {
                        delay(5000L)
                        // Checked once per run; hiding again later needs another run.
                        if (!activity.isInteracting() && !activity.isMenuOpen.value) {
                            activity.controlsVisible.value = false
                            activity.overlayVisible.value = false
                        }
                    }
                }
            }
    }
