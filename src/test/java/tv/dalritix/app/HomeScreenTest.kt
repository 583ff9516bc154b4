/*
 * Checks the home screen of an account saved with no start screen: its channel, movie and series
 * rows, what each tile starts, the VOD-on-home setting, and the top bar's actions. Each step
 * clicks a label and waits on the view tree through shows or app.await. Player launches are
 * followed with app.follow to reach the new activity.
 */
package tv.dalritix.app

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.dalritix.app.feature.player.PlayerActivity
import unnamed.ContentKind
import unnamed.DataRequest

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = AppDriver()

    @After
    fun close() = app.close()

    private fun shows(text: String) = app.await { it.find { n -> n.text == text } != null }

    @Test
    fun homeRowsPlayTheirTilesFollowTheVodSettingAndOpenTheShell() {
        // startScreen = null opens Home instead of the start screen the other tests get.
        app.saveAccount(startScreen = null)
        app.launch()
        // Channels with what is on now, then movie and series rows.
        assertTrue(shows("On now") && shows("Morning Briefing") && shows("Iron Valley") && shows("Harbor Lights"))
        app.view.click("World News 24")
        val channel = shadowOf(app.activity).nextStartedActivity
        assertEquals("${app.server.baseUrl}/live/demo/demo123/101.ts", channel.getStringExtra("url"))
        assertTrue(channel.getBooleanExtra("is_live", false))
        // A movie plays under its resume key; once played it is under "Continue watching".
        app.view.click("Iron Valley")
        // Unlike the channel tile, the movie is followed into PlayerActivity so that it really
        // plays and saves progress.
        app.follow()
        val player = app.activity as PlayerActivity
        assertEquals("movie:5003", player.intent.getStringExtra("resume_key"))
        assertTrue(app.await { player.player?.isPlaying() == true })
        // Plays for 1.5 s before Close, so that a position is saved.
        app.settle(1500)
        app.view.click("Close")
        // Two follows take the app from the closing player back to Home.
        app.follow(); app.follow()
        assertTrue(shows("Continue watching"))
        runBlocking { DalritixApp.instance.getPrefs().setVodOnHome(false) }
        // Turning VOD off removes the series row without relaunching.
        assertTrue(app.await { it.find { n -> n.text == "Harbor Lights" } == null })
        // Live TV opens the shell; back on its Live TV returns to Home.
        app.view.click("Live TV")
        assertTrue(shows("Search channels"))
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        assertTrue(shows("On now"))
    }

    @Test
    fun topBarOpensSearchFavoritesAndSettingsUntilBackAndExitFinishes() {
        runBlocking { DalritixApp.instance.getPrefs().saveEntry(DataRequest(ContentKind.SERIES, "7001", "Harbor Lights", null, null, null)) }
        app.saveAccount(startScreen = null)
        app.launch()
        // Each action's screen is recognised by a label only it shows. Back must remove that label
        // before the next action starts from Home.
        for ((action, shown) in listOf("Search" to "Search live TV, sports events, movies and series.", "Favorites" to "Remove", "Settings" to "Sign out")) {
            assertTrue(shows("On now"))
            app.view.click(action)
            assertTrue(action, shows(shown))
            @Suppress("DEPRECATION") app.activity.onBackPressed()
            assertTrue(action, app.await { it.find { n -> n.text == shown } == null })
        }
        assertTrue(shows("On now"))
        app.view.click("Exit")
        assertTrue(app.activity.isFinishing)
    }
}
