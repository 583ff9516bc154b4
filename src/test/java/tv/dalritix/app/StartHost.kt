package tv.dalritix.app

import android.view.KeyEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's host (not a test): starts the stub server, launches MainActivity under
 * Robolectric, prints the screen, then takes `click <text>`, `type <text>`, `key <KEYCODE>`, `back`,
 * `wait <ms>` and `dump` from standard input, printing the top activity's screen after each; what the
 * app starts (the players, the playback service) comes up as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun run() {
        val app = AppDriver()
        println("Stub server: ${app.server.baseUrl} (accounts demo/demo123, family/family456)")
        app.launch().settle(500)
        println(app.view.dump())
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val arg = line.substringAfter(' ', "")
            val activity = app.activity
            val ok = when (line.substringBefore(' ')) {
                "click" -> app.view.click(arg)
                "type" -> app.view.type(arg)
                "key" -> KeyEvent.keyCodeFromString(arg).let {
                    val down = KeyEvent(KeyEvent.ACTION_DOWN, it)
                    app.view.key(down) || activity.dispatchKeyEvent(down).also { _ -> activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it)) }
                }
                "back" -> true.also { @Suppress("DEPRECATION") activity.onBackPressed() }
                "wait" -> true.also { app.settle(arg.toLongOrNull() ?: 0L) }
                "dump" -> true
                "approve" -> app.server.approve(arg)
                else -> false
            }
            if (!ok) println("(nothing took: $line)")
            app.settle(300)
            app.follow()
            if (app.activity.isFinishing) break
            println("[${app.activity.javaClass.simpleName}]")
            println(app.view.dump())
        }
        app.close()
    }
}
