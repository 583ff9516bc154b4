// Stand-in: Compose pointer-input internal under its renamed name (runs one session with its bound source, sink
// and action); members the first-commit copies call. Kotlin, since only a Kotlin copy (SessionFlowCollector) calls it.
package unnamed

import kotlinx.coroutines.CoroutineScope

object SessionRunner {
    /** The source is on for the length of the session; the sink gets the session, the scope and the action. */
    fun runSession(session: SessionScope, scope: CoroutineScope, source: EventSource, sink: FlowSink, action: ActionFunction) {
        source.enable()
        try {
            sink(session, scope, action)
        } finally {
            source.disable()
        }
    }
}
