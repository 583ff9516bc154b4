package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import tv.dalritix.app.DalritixApp

/** Main-process start work: warms the live-stream list of the saved account, so the first screens open from the cache. */
class AppLaunchBlock(private val app: DalritixApp, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = app.getPrefs().selectedProvider.first() ?: return
        runCatching { app.getRepo().getLiveStreams(account) }
    }
}
