/*
 * Holds a scope, event source, sink and action, and when invoked with a session passes all of them
 * to SessionRunner.runSession.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionFlowCollector(
        private val scope: CoroutineScope,
        private val sourceBinder: EventSource,
        private val sinkBinder: FlowSink,
        private val action: ActionFunction
    ) {
        suspend operator fun invoke(session: SessionScope) {
            SessionRunner.runSession(session, scope, sourceBinder, sinkBinder, action)
        }
    }
