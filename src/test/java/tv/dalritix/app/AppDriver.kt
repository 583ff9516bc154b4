package tv.dalritix.app

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ComposeView
import unnamed.DataStoreKt
import unnamed.DiagReporter

/** Test helper: the stub server, a clean preference store, and the app's screen driven by text. */
class AppDriver {
    val server = StubServer().start().also { it.useFor() }
    lateinit var activity: Activity

    init {
        // Diagnostics are rate-limited per process: each test starts with a fresh allowance.
        synchronized(DiagReporter.RATE_LIMITER) {
            (DiagReporter.RATE_LIMITER.lastSent as MutableMap<*, *>).clear()
            DiagReporter.RATE_LIMITER.count = 0
        }
        runBlocking { DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() } }
    }

    fun launch(): AppDriver {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return this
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

    fun close() = server.stop()
}
