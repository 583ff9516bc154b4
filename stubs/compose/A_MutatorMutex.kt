// Stand-in for Compose foundation's MutatorMutex pieces that SearchSuspendAction cases 0 and 1 run:
// the mutator slot (an atomic reference) with its mutex, mutators by priority and job.
package unnamed

import androidx.compose.animation.core.MutationInterruptedException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias JobHandle = Job
typealias AnimationPriorityLevel = PriorityLevel

enum class PriorityLevel { Default, UserInput, PreventUserInput }

object ContextKeys {
    @JvmField val jobKey: CoroutineContext.Key<Job> = Job
}

fun CoroutineScope.context(): CoroutineContext = coroutineContext

class MutatorJob(val priority: PriorityLevel, val job: Job)
class MutatorHolder(val job: Job)

/** The slot and mutex of a MutatorMutex; installing a mutator interrupts a lower or equal priority one. */
class MutexHolder {
    val mutex = Mutex()
    val currentMutator = AtomicReference<MutatorJob?>()

    fun installMutator(mutator: MutatorJob) {
        while (true) {
            val old = currentMutator.get()
            if (old != null && mutator.priority < old.priority) throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
            if (currentMutator.compareAndSet(old, mutator)) {
                old?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                return
            }
        }
    }
}

class MutatorJobHolder {
    val mutex = Mutex()
    val currentMutator = AtomicReference<Any?>()
}
