package unnamed

import java.util.logging.Logger

// OkHttp's task pieces (okhttp3.internal.concurrent) that DispatchRunnable kind 10 runs on a TaskRunner.

/** A named job of a queue; runOnce gives the delay to its next run in nanoseconds, or -1 for none. */
abstract class Task(@JvmField val name: String, @JvmField val queue: TaskQueue?) {
    internal var dueNanos = 0L
    abstract fun runOnce(): Long
}

class TaskQueue(@JvmField val runner: TaskRunner, @JvmField val name: String)

object TaskLog {
    @JvmStatic fun log(logger: Logger, task: Task, queue: TaskQueue?, message: String) =
        logger.fine("${queue?.name} ${String.format("%-22s", message)}: ${task.name}")

    /** A duration rounded to µs, ms or s, right-aligned in 6 characters. */
    @JvmStatic fun formatDuration(ns: Long): String = String.format("%6s", when {
        ns < 999_500 -> "${(ns + 500) / 1_000} µs"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    })
}
