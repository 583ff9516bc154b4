package unnamed

/** Background work started by the app: kind 1 reports the app's earlier exits (ANR, crash...) once per start. */
class WorkerRunnable(private val kind: Byte) : Runnable {
    override fun run() {
        runCatching { DiagReporter.reportAppExits() }
    }
}
