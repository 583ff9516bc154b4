package tv.dalritix.app

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ComposeView

/**
 * The start command's host (not a test): starts the stub server, launches MainActivity under
 * Robolectric, prints the screen, then takes `click <text>`, `type <text>`, `key <KEYCODE>`, `back`,
 * `wait <ms>` and `dump` from standard input, printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun run() {
        val server = StubServer().start()
        server.useFor()
        println("Stub server: ${server.baseUrl} (accounts demo/demo123, family/family456)")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(500)
        fun view() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        println(view().dump())
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val arg = line.substringAfter(' ', "")
            val ok = when (line.substringBefore(' ')) {
                "click" -> view().click(arg)
                "type" -> view().type(arg)
                "key" -> KeyEvent.keyCodeFromString(arg).let {
                    val down = KeyEvent(KeyEvent.ACTION_DOWN, it)
                    view().key(down) || activity.dispatchKeyEvent(down).also { _ -> activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it)) }
                }
                "back" -> true.also { @Suppress("DEPRECATION") activity.onBackPressed() }
                "wait" -> true.also { settle(arg.toLongOrNull() ?: 0L) }
                "dump" -> true
                "approve" -> server.approve(arg)
                else -> false
            }
            if (!ok) println("(nothing took: $line)")
            settle(300)
            if (activity.isFinishing) break
            println(view().dump())
        }
        server.stop()
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20)
            // The looper's clock follows the real one, so delayed work (polls, timeouts) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
