/*
 * Tests the start of MainActivity: the sign-in form on a fresh install, password sign-in saving
 * the account, a rejected login, and skipping sign-in while an account is saved. The saved account
 * is read back from the store's selectedProvider. The Server URL field is how each test tells that
 * the sign-in form is on screen.
 */
package tv.dalritix.app

import android.view.ViewGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Channel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = AppDriver()

    @After
    fun close() = app.close()

    private fun savedAccount() = runBlocking { DalritixApp.instance.getPrefs().selectedProvider.first() }

    @Test
    fun startShowsSignInOnceTheSplashIsReleased() {
        app.launch()
        for (label in listOf("Server URL", "Username", "Password")) {
            assertNotNull(label, app.view.find { it.isTextField && it.description == label })
        }
        assertNotNull(app.view.find { it.text == "Sign in with a code on my TV instead" })
        // The splash's pre-draw listener lets the first frame through once the account has been read.
        assertFalse(app.activity.findViewById<ViewGroup>(android.R.id.content)!!.viewTreeObserver.dispatchOnPreDraw())
    }

    @Test
    fun signInWithPasswordSavesTheAccountAndLeavesSignIn() {
        // The username carries surrounding spaces, and the check below expects it saved trimmed.
        app.launch().signIn(" demo ", "demo123")
        assertTrue(app.await { it.find { n -> n.description == "Server URL" } == null })
        assertEquals(Channel(app.server.baseUrl, "demo", "demo123"), savedAccount())
    }

    @Test
    fun wrongPasswordShowsTheErrorAndSendsOnePing() {
        app.launch().signIn("demo", "nope")
        assertTrue(app.await { it.find { n -> n.text == "Invalid username or password" } != null })
        assertNull(savedAccount())
        // Waits until the server has recorded any ping, then exactly one ping must mention login.
        app.await { app.server.pings.isNotEmpty() }
        assertEquals(1, app.server.pings.count { "login" in it })
    }

    @Test
    fun restartWithASavedAccountSkipsSignInUntilSignOut() {
        app.saveAccount()
        app.launch()
        assertNull(app.view.find { it.description == "Server URL" })
        // Signing out through the store alone brings the form back, so the screen follows the
        // stored account.
        runBlocking { DalritixApp.instance.getPrefs().signOut() }
        assertTrue(app.await { it.find { n -> n.description == "Server URL" } != null })
    }
}
