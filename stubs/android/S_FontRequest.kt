// Stand-in for androidx.core's font-request callback side as TaggedStateHolder.notifyFontLoaded reaches it: the
// retrieved typeface or failure code (TypefaceResult), the callback (PainterBuilder = FontRequestCallback), the
// executor it is called on, and the two tasks that deliver either outcome.
package unnamed

import android.graphics.Typeface
import java.util.concurrent.Executor

class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val result: Int)
abstract class PainterBuilder {
    abstract fun onTypefaceRetrieved(typeface: Typeface?)
    abstract fun onTypefaceRequestFailed(reason: Int)
}
fun interface TaskExecutor : Executor
class TypefaceTask(private val callback: PainterBuilder, private val typeface: Typeface?, kind: Byte) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface)
}
class FontFailureTask(private val callback: PainterBuilder, private val reason: Int) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(reason)
}
