/*
 * Drives the app's screens under Robolectric through AppDriver: it launches the shell, clicks
 * nodes by their text, types into fields, and polls with await until the view tree matches. Before
 * each test, an account is saved and the session unlock is reset, so every test starts signed in
 * and locked. Preferences are set directly to arrange a case and read back to check what a click
 * stored. Relaunching the app then shows that the rows and start screen come from storage. The
 * tests cover Live TV chips and search, the parental PIN lock, the update flow, dialogs and Back,
 * settings persistence, hidden categories and the guide.
 */
package tv.dalritix.app

import android.content.Intent
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Channel
import unnamed.ChannelSaveBlock
import unnamed.DataStoreKt
import unnamed.ParentalLock
import unnamed.Toggles

@RunWith(RobolectricTestRunner::class)
class SettingsAndLiveTest {
    private val app = AppDriver()
    /**
     * A getter, so it follows the application instance of the current test.
     */
    private val prefs get() = DalritixApp.instance.getPrefs()

    @Before
    fun signedIn() {
        app.saveAccount()
        // The session unlock lives for the process: each test starts locked.
        Toggles.state.value = false
    }

    @After
    fun close() = app.close()

    /**
     * Matches a node whose text equals the string exactly; a partial match does not count.
     */
    private fun has(text: String) = app.view.find { it.text == text } != null
    /**
     * await polls the condition and returns whether it came true, so callers assert on the result.
     */
    private fun shows(text: String) = app.await { has(text) }
    private fun gone(text: String) = app.await { !has(text) }
    /** Waits until every text of [shown] is on screen and none of [hidden]. */
    private fun screen(shown: List<String>, hidden: List<String> = emptyList()) =
        app.await { shown.all { has(it) } && hidden.none { has(it) } }
    /** The value a settings row shows beside its title. */
    private fun row(title: String) = app.view.find { it.clickHandler() != null && it.allText().startsWith(title) }?.allText()?.removePrefix(title)?.trim()
    private fun rowShows(title: String, value: String) = app.await { row(title) == value }
    /**
     * Each digit is clicked as the key labelled with it, with a 50 ms settle between presses so
     * each press registers before the next.
     */
    private fun pin(digits: String) = digits.forEach { app.view.click(it.toString()); app.settle(50) }
    /**
     * Counts every node in the tree whose text is the dot character; the root must exist, or the
     * !! throws.
     */
    private fun filledDots() = app.view.root!!.let { r -> var n = 0; r.walk({ x, _ -> if (x.text == "\u25CF") n++ }); n }
    /** The guide shows today from midnight: the stub's programmes are placed around today's noon, so that all lie in it. */
    private fun scheduleAtNoon() {
        // Integer division drops the seconds and milliseconds before multiplying by 60, so the
        // value is whole seconds at noon: a time of 12:00:30.500 becomes the seconds count for
        // 12:00:00.
        app.server.panelNow = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.timeInMillis / 60_000 * 60
    }
    /**
     * Launching again re-creates the screen from storage, which is what the restart checks below
     * rely on.
     */
    private fun openSettings() {
        app.launch()
        assertTrue(shows("Settings"))
        app.view.click("Settings")
        assertTrue(shows("Video fit"))
    }

    @Test
    fun liveTvChipsAndSearchNarrowTheListAndTheAdultCategoryAsksForThePin() {
        // The PIN is stored before launch, so the adult category is locked from the start.
        runBlocking { prefs.setParentalPin("1234") }
        app.launch()
        assertTrue(shows("World News 24"))
        app.view.click("Sports")
        // The hidden list proves the chip removed the other channels, not just added Sports ones.
        assertTrue(screen(listOf("Sport Arena 1", "Sport Arena 2"), listOf("World News 24", "Cartoon Planet")))
        app.view.click("All channels")
        assertTrue(shows("World News 24"))
        app.view.click("Search channels")
        // The settle gives the search field time to take focus; type reports as a Boolean whether
        // the text went in.
        app.settle(100)
        assertTrue(app.view.type("junior"))
        assertTrue(screen(listOf("Junior Science"), listOf("World News 24", "Sport Arena 1")))

        app.view.click("Adults XXX")
        assertTrue(shows("This category is locked. Enter your PIN."))
        pin("9999")
        assertTrue(shows("Wrong PIN"))
        pin("1234")
        // The right PIN both closes the prompt and replaces the list with the adult category's
        // channels.
        assertTrue(screen(listOf("Midnight Lounge"), listOf("This category is locked. Enter your PIN.", "World News 24")))
        assertTrue(ParentalLock.isUnlocked())
        // Unlocked for the session: back on the adult chip, no prompt.
        app.view.click("News")
        assertTrue(shows("Daily Business"))
        app.view.click("Adults XXX")
        // Absence cannot be polled for, so a fixed settle comes before the negative check.
        app.settle(300)
        assertFalse(has("This category is locked. Enter your PIN."))
    }

    @Test
    fun theRightPinOnALockedMovieCategoryUnlocksTheSession() {
        runBlocking { prefs.setParentalPin("1234") }
        app.launch()
        assertTrue(shows("Movies"))
        app.view.click("Movies")
        assertTrue(shows("XXX Adults Movies"))
        app.view.click("XXX Adults Movies")
        assertTrue(shows("This category is locked. Enter your PIN."))
        pin("4321")
        assertTrue(shows("Wrong PIN"))
        // A wrong PIN must leave the session locked.
        assertFalse(ParentalLock.isUnlocked())
        pin("1234")
        assertTrue(shows("Red Velvet Room"))
        // Unlocked for the session: Live TV's adult category asks for no PIN.
        app.view.click("Live TV")
        assertTrue(shows("Adults XXX"))
        app.view.click("Adults XXX")
        // With a 1000 ms limit, await returns false if the prompt never appears, which is the
        // expected outcome.
        assertFalse(app.await(1000) { has("This category is locked. Enter your PIN.") })
    }

    @Test
    fun checkForUpdatesShowsTheReleaseAndUpdateNowHandsThePackageToTheInstaller() {
        val ready = "Version 1.4.0 is ready to install."
        openSettings()
        app.view.click("Check for updates")
        assertTrue(screen(listOf(ready, "Faster channel switching and a sharper guide.")))
        app.view.click("Later")
        assertTrue(gone(ready))
        app.view.click("Check for updates")
        assertTrue(shows(ready))
        // Installs not allowed: the hint, and the setting opens.
        app.view.click("Update now")
        assertTrue(shows("Allow STREAMNOVA to install updates, then tap Update now again."))
        // Robolectric's nextStartedActivity takes the oldest started intent off its queue, so each
        // call sees a new one.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app.activity).nextStartedActivity.action)
        // Granting the permission through the shadow package manager lets the second press start
        // the download.
        shadowOf(app.activity.packageManager).setCanRequestPackageInstalls(true)
        app.view.click("Update now")
        assertTrue(app.await { it.find { n -> n.text?.startsWith("Downloading") == true } != null })
        var installer: Intent? = null
        // Polls until the installer intent has been started after the download; the assignment
        // inside the lambda keeps it for the checks below.
        assertTrue(app.await { installer = shadowOf(app.activity).nextStartedActivity; installer != null })
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        // The downloaded package is written to update.apk in the cache dir, and its byte count
        // must match this exact value.
        assertEquals(65536L, File(app.activity.cacheDir, "update.apk").length())
    }

    @Test
    fun backOnADialogDismissesItAloneAndLeavesTheScreenBehind() {
        val ready = "Version 1.4.0 is ready to install."
        openSettings()
        app.view.click("Check for updates")
        assertTrue(shows(ready))
        // Back must close only the dialog; 'Video fit' still showing proves the Settings screen
        // stays.
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        assertTrue(gone(ready) && has("Video fit"))
        // The start-screen picker is a dialog too, so Back must behave the same way here.
        app.view.click("Default start screen")
        assertTrue(shows("Home"))
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        assertTrue(gone("Home") && has("Video fit"))
    }

    @Test
    fun theAdultCategoryIsOpenWithoutAPinOrWithTheLockOff() {
        app.launch()
        assertTrue(shows("World News 24"))
        app.view.click("Adults XXX")
        assertTrue(shows("Midnight Lounge"))
        assertFalse(has("This category is locked. Enter your PIN."))
        // A PIN alone does not lock anything while the adult lock is off.
        runBlocking { prefs.setParentalPin("1234"); prefs.setLockAdult(false) }
        app.settle(300)
        assertFalse(has("This category is locked. Enter your PIN."))
        // Switching the lock back on brings up the prompt on the open screen, with no relaunch.
        runBlocking { prefs.setLockAdult(true) }
        assertTrue(shows("This category is locked. Enter your PIN."))
    }

    @Test
    fun settingsRowsStoreTheirValueAndShowItAfterARestart() {
        // Stored as true here, but expected back as false at the end, after the rows below,
        // including Reset video fixes, have been clicked.
        runBlocking { prefs.setPreferSoftwareDecoder(true) }
        openSettings()
        // Each triple holds the row title, its value before one click and its value after.
        val changes = listOf(
            Triple("Video fit", "Fit", "Zoom to fill"), Triple("Subtitles on by default", "Off", "On"),
            Triple("Even out volume", "On", "Off"), Triple("Buffer size", "Normal", "High"),
            Triple("Video playback mode", "Auto (recommended)", "TV direct"), Triple("Lock adult content", "On", "Off"),
        )
        for ((title, before, after) in changes) {
            assertEquals(title, before, row(title))
            app.view.click(title)
            assertTrue(title, rowShows(title, after))
        }
        // The reset row shows no value until clicked, then shows Done.
        assertEquals("", row("Reset video fixes"))
        app.view.click("Reset video fixes")
        assertTrue(rowShows("Reset video fixes", "Done"))
        assertEquals("v1.3.65", row("Check for updates"))

        // Parental PIN: set (enter + confirm).
        assertEquals("Off \u2014 set one", row("Parental PIN"))
        app.view.click("Parental PIN")
        assertTrue(shows("Set a PIN"))
        pin("1234")
        assertTrue(shows("Confirm PIN"))
        pin("1234")
        assertTrue(rowShows("Parental PIN", "On \u2014 change / remove"))

        runBlocking {
            // Stored values differ from the labels: 'Zoom to fill' is kept as "fill", 'High' as
            // "high" and 'TV direct' as "on".
            assertEquals("fill", prefs.videoFit.first())
            assertTrue(prefs.subtitlesByDefault.first())
            assertFalse(prefs.evenOutVolume.first())
            assertEquals("high", prefs.bufferSize.first())
            assertEquals("on", prefs.playbackMode.first())
            assertFalse(prefs.lockAdult.first())
            assertFalse(prefs.preferSoftwareDecoder.first())
            assertEquals("1234", prefs.parentalPin.first())
        }
        // Reopening Settings through a new launch checks that every row reads its value back from
        // storage.
        openSettings()
        for ((title, _, after) in changes) assertTrue(title, rowShows(title, after))
        assertTrue(rowShows("Parental PIN", "On \u2014 change / remove"))
        assertEquals("v1.3.65", row("Check for updates"))

        // Change, then remove.
        app.view.click("Parental PIN")
        assertTrue(shows("Remove PIN"))
        pin("5678")
        assertTrue(shows("Confirm PIN"))
        pin("5678")
        assertTrue(shows("Video fit"))
        assertEquals("5678", runBlocking { prefs.parentalPin.first() })
        app.view.click("Parental PIN")
        assertTrue(shows("Remove PIN"))
        app.view.click("Remove PIN")
        assertTrue(rowShows("Parental PIN", "Off \u2014 set one"))
        // Removing the PIN clears the stored value to null.
        assertNull(runBlocking { prefs.parentalPin.first() })
    }

    @Test
    fun theShellOpensOnTheStoredStartScreenAfterARestart() {
        openSettings()
        app.view.click("Default start screen")
        // The picker is a dialog: its "Movies", not the rail's, takes the click.
        assertTrue(shows("Home"))
        // click returns whether a node took the click.
        assertTrue(app.view.click("Movies"))
        assertTrue(rowShows("Default start screen", "Movies"))
        assertEquals("movies", runBlocking { prefs.startScreen.first() })
        app.launch()
        // The Movies screen is recognised by a node described as Iron Valley, and the missing
        // channel search shows that Live TV did not open.
        assertTrue(app.await { it.find { n -> n.description == "Iron Valley" } != null })
        assertFalse(has("Search channels"))
        runBlocking { prefs.setStartScreen("home") }
        app.launch()
        // 'On now' marks the Home screen.
        assertTrue(shows("On now") && !has("Search channels"))
    }

    @Test
    fun theFirstCommitRowsStoreTheirValueAndShowItAfterARestart() {
        openSettings()
        val switches = listOf(Triple("Autoplay next episode", "On", "Off"), Triple("Prefer software decoder", "Off", "On"),
            Triple("Show movies & series on Home", "On", "Off"))
        for ((title, before, after) in switches) {
            // The check uses endsWith, so the row only has to end with the expected value.
            assertTrue(title, app.await { row(title)?.endsWith(before) == true })
            app.view.click(title)
            assertTrue(title, app.await { row(title)?.endsWith(after) == true })
        }
        // Live TV is the start screen when none has been chosen.
        assertEquals("Live TV", row("Default start screen"))
        runBlocking { assertEquals(listOf(false, true, false), listOf(prefs.autoPlayNext.first(), prefs.preferSoftwareDecoder.first(), prefs.vodOnHome.first())) }
        openSettings()
        for ((title, _, after) in switches) assertTrue(title, app.await { row(title)?.endsWith(after) == true })
    }

    @Test
    fun aHiddenCategoryLeavesTheLiveTvAndGuideChips() {
        // The guide checks at the end need the programmes to fall within today.
        scheduleAtNoon()
        openSettings()
        assertTrue(rowShows("Hidden categories", "Hide categories you don't watch"))
        app.view.click("Hidden categories")
        // The header counts four live categories, matching the catalogue's News, Sports, Kids and
        // Adults XXX.
        assertTrue(shows("LIVE TV \u00b7 4"))
        app.view.click("Sports")
        assertTrue(rowShows("Sports", "Hidden"))
        app.view.click("Done")
        assertTrue(rowShows("Hidden categories", "1 hidden"))
        // A hidden category is stored as a key joining its kind and id.
        assertEquals(setOf("live:2"), runBlocking { prefs.hiddenKeys.first() })
        app.view.click("Live TV")
        assertTrue(screen(listOf("News", "Kids", "World News 24"), listOf("Sports")))
        app.view.click("Guide")
        // The hidden category must be missing from the guide's chips too, not just from Live TV's.
        assertTrue(screen(listOf("News", "Night Desk"), listOf("Sports")))
    }

    @Test
    fun guideShowsProgrammeRowsByCategoryAndAProgrammePlaysItsChannel() {
        scheduleAtNoon()
        app.launch()
        assertTrue(shows("Guide"))
        app.view.click("Guide")
        assertTrue(screen(listOf("Night Desk", "Morning Briefing", "Tennis Classics", "Robot Pals")))
        app.view.click("Sports")
        assertTrue(screen(listOf("Cup Final: Rovers v United", "Final Whistle"), listOf("Night Desk", "Robot Pals")))
        // Clicking a programme plays its channel, so the started intent carries that channel's
        // live URL, its name as title and the is_live flag.
        app.view.click("Final Whistle")
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals("${app.server.baseUrl}/live/demo/demo123/201.ts", started.getStringExtra("url"))
        assertEquals("Sport Arena 1", started.getStringExtra("title"))
        assertTrue(started.getBooleanExtra("is_live", false))
    }

    @Test
    fun pinSetupClearsDigitsRejectsAMismatchAndBackDismisses() {
        openSettings()
        app.view.click("Parental PIN")
        assertTrue(shows("Set a PIN"))
        pin("12")
        // Two digits give exactly two filled dots, and Clear must bring the count back to zero.
        assertEquals(2, filledDots())
        app.view.click("Clear")
        assertTrue(app.await { filledDots() == 0 })
        pin("1234")
        assertTrue(shows("Confirm PIN"))
        pin("4321")
        // A mismatch shows the error and returns to the first entry step, with nothing stored.
        assertTrue(shows("The PINs do not match"))
        assertTrue(has("Set a PIN"))
        assertNull(runBlocking { prefs.parentalPin.first() })
        // Back dismisses the PIN dialog and leaves the row unchanged.
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        assertTrue(rowShows("Parental PIN", "Off \u2014 set one"))
    }

    @Test
    fun aChannelSearchWithoutMatchShowsNoChannelsAndAChipClearsTheSearch() {
        app.launch()
        assertTrue(shows("World News 24"))
        app.view.click("Search channels")
        app.settle(100)
        app.view.type("zzz")
        // A query with no match leaves only the empty-list message.
        assertTrue(screen(listOf("No channels."), listOf("World News 24")))
        app.view.click("Kids")
        assertTrue(screen(listOf("Cartoon Planet", "Junior Science"), listOf("No channels.")))
        // Picking a chip clears the typed query from the search field as well as applying the
        // filter.
        assertNull(app.view.find { it.text == "zzz" })
    }
}
