package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// The coroutine scope PlaybackTracker holds (cancelled by PlaybackService when the tracker goes) and the contexts
// it is built from; kotlin.Unit as PlaybackEventHandler's Java names it.

/** A tracker's coroutine scope. */
interface ChartTheme : CoroutineScope

object Placeholder {
    /** CoroutineScope(context): a Job is added when the context holds none. */
    @JvmStatic fun scopeWithJob(context: CoroutineContext): ChartTheme = object : ChartTheme {
        override val coroutineContext = if (context[Job] != null) context else context + Job()
    }
}

object MainContexts { @JvmStatic fun getMain(): CoroutineContext = Dispatchers.Main }
object IoDispatchers { @JvmField val io: CoroutineContext = Dispatchers.IO }

/** The result of a callback that returns nothing. */
object UnitValue

/** COROUTINE_SUSPENDED as MediaBridge reads it. */
object CoroutineState { @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
