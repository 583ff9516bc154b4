package tv.dalritix.app

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubserver.StubServer
import unnamed.Channel
import unnamed.ChannelSaveBlock
import unnamed.ComposeView
import unnamed.DataStoreKt
import unnamed.DiagReporter

/** Test helper: the stub server, a clean preference store, and the app's screen driven by text. */
class AppDriver {
    val server = StubServer().start().also { it.useFor() }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = ArrayList<ServiceController<out Service>>()
    val activity: Activity get() = stack.last().get()
    /** Intents the app sent to other apps, oldest first. */
    val sentOut = ArrayList<Intent>()

    init {
        // Diagnostics are rate-limited per process: each test starts with a fresh allowance.
        synchronized(DiagReporter.RATE_LIMITER) {
            (DiagReporter.RATE_LIMITER.lastSent as MutableMap<*, *>).clear()
            DiagReporter.RATE_LIMITER.count = 0
        }
        runBlocking { DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() } }
    }

    fun launch(): AppDriver {
        stack += Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return this
    }

    /**
     * Brings up what the app started, as Android would: an activity comes up on top (a singleTop one
     * already on top gets onNewIntent), a service is created or destroyed; a finished activity goes.
     */
    fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        do {
            var changed = false
            while (true) {
                val intent = app.nextStartedActivity ?: break
                // An intent for another app (a chooser, a viewer) names no class here: it is kept, the screen stays.
                if (intent.component == null) { sentOut += intent; continue }
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                if (activity.javaClass == cls && cls.simpleName == "PlayerActivity") stack.last().newIntent(intent)
                else stack += Robolectric.buildActivity(cls, intent).also { stack.last().pause().stop() }.setup()
                changed = true
            }
            while (true) {
                val intent = app.nextStartedService ?: break
                val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
                if (services.none { it.get().javaClass == cls }) services += Robolectric.buildService(cls, intent).create().startCommand(0, 1)
                changed = true
            }
            while (true) {
                val intent = app.nextStoppedService ?: break
                services.filter { it.get().javaClass.name == intent.component?.className }.forEach { services -= it; it.destroy() }
                changed = true
            }
            while (stack.size > 1 && activity.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().start().resume()
                changed = true
            }
        } while (changed)
    }

    val view get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(10)
            // The looper's clock follows the real one, so delayed work (polls, timeouts) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        } while (System.currentTimeMillis() < end)
    }

    /** Settles until the predicate holds on the screen, or the time runs out. */
    fun await(ms: Long = 5000, predicate: (ComposeView) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle(50)
            if (predicate(view)) return true
        }
        return false
    }

    fun signIn(user: String, password: String) {
        view.click("Server URL"); view.type(server.baseUrl)
        view.click("Username"); view.type(user)
        view.click("Password"); view.type(password)
        settle(50)
        view.click("Sign in")
    }

    /**
     * Saves the demo account as sign-in does (ChannelSaveBlock), so the app opens past sign-in, and the start screen:
     * "live" (the shell on Live TV, which most tests drive) unless told; null keeps the default (Home).
     */
    fun saveAccount(startScreen: String? = "live") = runBlocking<Unit> {
        DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { ChannelSaveBlock(Channel(server.baseUrl, "demo", "demo123")).invoke(it) }
        if (startScreen != null) DalritixApp.instance.getPrefs().setStartScreen(startScreen)
    }

    fun close() {
        services.forEach { it.destroy() }
        server.stop()
    }
}
