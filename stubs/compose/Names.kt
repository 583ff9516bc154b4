// Stand-in for the Compose runtime helpers under the names that the lowered code of this app uses
// (restart scopes, composable lambdas, state and effect helpers); they work on androidx.compose.runtime.
package unnamed

import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.launchKeyed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RestartScope : RecomposeScope() {
    @JvmField var updateBlock: Any? = null
    @JvmField var updateScope: Any? = null
}

/** A composable lambda: invoked with the composer and the change flags. */
interface Content : Function2<Composer, Int, Unit>

open class ComposableLambda(val key: Int, tracked: Boolean, val block: Any?) : Content, Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        composer.startRestartGroup(key)
        (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        composer.endRestartGroup()
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(key)
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed)
        composer.endRestartGroup()
    }

    /** A lazy list's item content: (item scope, index). */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(key)
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, composer, changed)
        composer.endRestartGroup()
    }
}

object StateFactory {
    /** mutableStateOf: a snapshot state that is also each name the player's Java code gives states. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> mutableStateOf(value: T): unnamed.SnapshotState<T> = unnamed.stubjava.LoweredNames.state(value) as unnamed.SnapshotState<T>
    @JvmStatic fun mutableState(value: Any?): pk2 = unnamed.stubjava.LoweredNames.state(value) as pk2
    @JvmStatic fun <T> stateOf(value: T): MutableState<T> = SnapshotState(value)
}

/** Tracks every live composition; a state write schedules each one to recompose on the main looper. */
typealias ComposerImpl = Composer
typealias UiComposer = Composer

/** A coroutine started when first composed or when its key changes, cancelled on change or removal. */
object FlowStates {
    /** Collects the flow into a state while composed. */
    @JvmStatic
    fun <T> collectAsState(flow: Flow<T>, initial: T, composer: Composer): State<T> {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = StateFactory.mutableStateOf(initial)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val s = state as MutableState<T>
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { s.value = it } }
        launchKeyed(composer, arrayOf(flow), collect)
        return s
    }
}

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias State<T> = androidx.compose.runtime.State<T>
typealias Composer = androidx.compose.runtime.Composer
