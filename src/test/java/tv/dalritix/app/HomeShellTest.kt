/*
 * Covers the shell that a saved account starts in: its Live TV list and the intent a channel
 * starts, posters loading on the Movies tab, and sign out returning to the sign-in form with the
 * provider cleared. Each test launches, then waits on labels, descriptions or node kinds through
 * app.await.
 */
package tv.dalritix.app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private val app = AppDriver()

    @Before
    fun signedIn() = app.saveAccount()

    @After
    fun close() = app.close()

    private fun shows(text: String) = app.await { it.find { n -> n.text == text } != null }

    @Test
    fun liveTvListsChannelsAndOpensOneInThePlayer() {
        app.launch()
        // The start screen "live" opens the shell on Live TV.
        assertTrue(shows("Search channels") && shows("World News 24"))
        app.view.click("World News 24")
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals("${app.server.baseUrl}/live/demo/demo123/101.ts", started.getStringExtra("url"))
        assertEquals("World News 24", started.getStringExtra("title"))
        assertTrue(started.getBooleanExtra("is_live", false))
    }

    @Test
    fun postersAreFetchedThroughTheAppsImageLoader() {
        app.launch()
        assertTrue(shows("Movies"))
        app.view.click("Movies")
        // The node kind "Image (loaded)", described by the film's title, shows that the poster
        // finished loading.
        assertTrue(app.await { it.find { n -> n.kind == "Image (loaded)" && n.description == "Iron Valley" } != null })
    }

    @Test
    fun settingsSignOutReturnsToSignIn() {
        app.launch()
        assertTrue(shows("Settings"))
        app.view.click("Settings")
        assertTrue(shows("Sign out"))
        app.view.click("Sign out")
        // The Server URL field marks the sign-in form.
        assertTrue(app.await { it.find { n -> n.description == "Server URL" } != null })
        // Signing out also clears the saved provider.
        assertNull(runBlocking { DalritixApp.instance.getPrefs().selectedProvider.first() })
    }
}
