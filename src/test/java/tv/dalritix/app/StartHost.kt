package tv.dalritix.app

import android.content.Intent
import android.content.res.Configuration
import android.view.KeyEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command's host (not a test): starts the stub server, launches MainActivity under
 * Robolectric, prints the screen, then takes `click <text>`, `type <text>`, `key <KEYCODE> [repeats]`, `back`,
 * `wait <ms>` and `dump` from standard input, printing the top activity's screen after each; what the
 * app starts (the players, the playback service) comes up as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun run() {
        // `./start.sh tv` runs the app as a TV: television UI mode, as the tests' @Config(qualifiers = "television").
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers("+$it") }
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
                "key" -> press(app, KeyEvent.keyCodeFromString(arg.substringBefore(' ')), arg.substringAfter(' ', "").toIntOrNull() ?: 0)
                // A TV's Back is the remote's key; elsewhere the system's back.
                "back" -> if (activity.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION)
                    press(app, KeyEvent.KEYCODE_BACK) else true.also { @Suppress("DEPRECATION") activity.onBackPressed() }
                "wait" -> true.also { app.settle(arg.toLongOrNull() ?: 0L) }
                "dump" -> true
                "approve" -> app.server.approve(arg)
                // The setting's switch turned on: the app may install packages.
                "allow" -> true.also { shadowOf(activity.packageManager).setCanRequestPackageInstalls(true) }
                else -> false
            }
            if (!ok) println("(nothing took: $line)")
            app.settle(300)
            app.follow()
            app.sentOut.forEach { println(outside(it)) }
            app.sentOut.clear()
            if (app.activity.isFinishing) { println("(${app.activity.javaClass.simpleName} finished)"); break }
            println("[${app.activity.javaClass.simpleName}]")
            println(app.view.dump())
        }
        app.close()
    }
}

/** A key pressed (held through `repeats` repeats) and let go: to the focused node of the screen, else to the activity. */
private fun press(app: AppDriver, code: Int, repeats: Int = 0): Boolean {
    var took = false
    var toView = false
    for (repeat in 0..repeats) {
        val down = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat)
        toView = app.view.key(down)
        took = toView || app.activity.dispatchKeyEvent(down) || took
    }
    if (!toView) app.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    return took
}

/** An intent for another app as the start prints it: its action, data and type, and a chooser's title. */
private fun outside(intent: Intent): String {
    val target = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent else intent
    val title = intent.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { ", chooser \"$it\"" }.orEmpty()
    return "(sent to another app: ${target.action} ${target.dataString} type ${target.type}$title)"
}
