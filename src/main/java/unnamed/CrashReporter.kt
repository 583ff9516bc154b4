package unnamed

/** Default uncaught-exception handler: reports the crash to diagnostics, then hands it to the previous handler. */
class CrashReporter(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            DiagReporter.reportRateLimited(
                0L, "crash", "crash|" + error.javaClass.simpleName,
                DiagReporter.queryParam(error.javaClass.simpleName, "why") +
                    DiagReporter.queryParam(DiagReporter.sanitizeTruncate(120, error.message), "x") +
                    DiagReporter.queryParam(thread.name, "th"),
            )
        }
        previous?.uncaughtException(thread, error)
    }
}
