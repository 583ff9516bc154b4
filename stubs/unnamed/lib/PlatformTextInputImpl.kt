// Stand-in: Compose UI AndroidComposeView's textInputSession (one session at a time) under its renamed name; members the
// first-commit copies call. Kotlin, since a Kotlin copy (TextInputSessions) calls it.
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.coroutineContext

open class PlatformTextInputImpl : PlatformTextInput {
    @Volatile private var current: Job? = null

    /** Cancels the previous session, runs session with this owner as its scope and stays open until cancelled. */
    suspend fun startInput(session: suspend (Any?) -> Any?): Nothing {
        val job = coroutineContext[Job]
        val previous = current
        current = job
        if (previous !== job) previous?.cancel()
        try {
            session(this)
            awaitCancellation()
        } finally {
            if (current === job) current = null
        }
    }
}
