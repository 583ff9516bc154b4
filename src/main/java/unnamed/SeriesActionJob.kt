/*
 * Small suspend helpers for series screens: they save a series entry to the app state repository,
 * animate a value to zero, forward a value to a collector, load state off the main thread, and
 * wait on a dispatcher's state before clearing a view tag.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tv.dalritix.app.data.SeriesItem

class SeriesActionJob {

    suspend fun saveSeries(repo: AppStateRepository, item: SeriesItem) {
        // The series id is stored as text, and the two trailing fields are left null.
        val entry = DataRequest(
            ContentKind.SERIES, item.seriesId.toString(), item.name, item.cover, null, null
        )
        repo.save(entry)
    }

    suspend fun toggleAnimator(config: ThemeConfig, spec: MotionSpec) {
        // The cast throws at runtime if the animation is not a ResultUtils.
        val animation = config.animation as ResultUtils
        animation.animateTo(0.0f, spec)
    }

    suspend fun runAction(collector: ResponseEnvelope, value: Any?) {
        collector.emit(value)
    }

    suspend fun <T : Any> refreshState(
        target: ObservableValue<T>,
        busy: ObservableValue<Boolean>,
        load: suspend CoroutineScope.() -> T?
    ) {
        // A null result leaves both states untouched
        val result = withContext(Dispatchers.IO, load)
        // load runs on the IO dispatcher, and these assignments run after withContext returns to
        // the caller's context.
        if (result != null) {
            target.value = result
            busy.value = false
        }
    }

    suspend fun awaitSession(dispatcher: DispatchHelper, view: View, isDone: suspend (Any?) -> Boolean) {
        try {
            // Suspends until the first state value for which isDone returns true.
            dispatcher.state.first(isDone)
        } finally {
            // Only clear the tag while it still points at this dispatcher
            if (ComposeUtils.ownerOf(view) == dispatcher) {
                view.setTag(R.id.tag_animator, null)
            }
        }
    }
}
