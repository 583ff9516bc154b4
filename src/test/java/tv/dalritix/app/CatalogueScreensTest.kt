/*
 * Drives the signed-in app through its catalogue screens under Robolectric: movie and series
 * detail pages, favourites, search and the resume logic. The tests check the visible text and the
 * extras of each player intent that an action starts. Every test saves an account before it runs
 * and closes the driver afterwards. Most tests launch the app, walk a path of labels with open,
 * and take the started intent with started. Progress is written straight into the data store in
 * the line format that saveProgress builds, so the screens read it as if the player had saved it.
 */
package tv.dalritix.app

import android.content.Intent
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelEntry
import unnamed.ContentKind
import unnamed.DataRequest
import unnamed.DataStoreKt
import unnamed.PrefKeys
import unnamed.StreamQueue

@RunWith(RobolectricTestRunner::class)
class CatalogueScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    private val app = AppDriver()
    /**
     * The same preference store the app reads, so records written here reach its screens.
     */
    private val store = DataStoreKt.getDataStore(RuntimeEnvironment.getApplication())
    /**
     * A getter, so each expected URL uses the running server's address at the moment it is built.
     */
    private val base get() = app.server.baseUrl

    @Before
    fun signedIn() = app.saveAccount()

    @After
    fun close() = app.close()

    /**
     * shows and gone pass a predicate over the found nodes to app.await and return its Boolean, so
     * callers assert on the result instead of on a single snapshot.
     */
    private fun shows(text: String) = app.await { it.find { n -> n.text == text } != null }
    private fun gone(text: String) = app.await { it.find { n -> n.text == text } == null }
    /**
     * Each label must be visible before it is clicked. A failure message carries the label and a
     * dump of the view tree, and the 100 ms settle lets the next screen compose before the next
     * label is looked for.
     */
    private fun open(vararg path: String) = path.forEach { assertTrue(it + "\n" + app.view.dump(), shows(it)); app.view.click(it); app.settle(100) }
    private fun back() { @Suppress("DEPRECATION") app.activity.onBackPressed(); app.settle(100) }
    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * started intent, or null if there is none.
     */
    private fun started(): Intent = shadowOf(app.activity).nextStartedActivity

    /** Progress records as the player saves them: key, title, url, poster, position, duration, time. */
    private fun saveProgress(vararg records: List<Any>) = runBlocking<Unit> {
        // Each record becomes one tab-separated line, with an empty field inserted after the third
        // value, and lines are joined by newlines. For example, (k, t, u, 60000, 600000, 1000) is
        // written as k, t, u, empty, 60000, 600000, 1000. The whole key is overwritten, so each
        // call replaces every earlier record.
        store.edit { it[PrefKeys.ENTRY_SIZE] = records.joinToString("\n") { r -> (r.take(3) + listOf("") + r.drop(3)).joinToString("\t") } }
    }
    /**
     * A record 60 s into a 600 s item, stamped with the current time.
     */
    private fun saveProgress(key: String, title: String, url: String) = saveProgress(listOf(key, title, url, 60000, 600000, System.currentTimeMillis()))

    @Test
    fun movieDetailPlaysResumesStartsOverListsAndSwitchesSource() {
        app.launch()
        open("Movies", "Drama", "The Last Harbor (2019)")
        // Year, runtime, genres and rating are joined by spaced middle dots into one line.
        assertTrue(shows("2019   ·   01:52:00   ·   Drama, Thriller   ·   \u2605 7.4"))
        assertTrue(shows("A lighthouse keeper shelters a stranger during the storm of the decade."))
        assertTrue(shows("Ana Ribeiro, Tom Hale"))
        open("Play")
        started().let {
            // A movie URL is built from the base URL, the account's username and password, and the
            // stream id with its extension.
            assertEquals("$base/movie/demo/demo123/5001.mkv", it.getStringExtra("url"))
            assertEquals("The Last Harbor (2019)", it.getStringExtra("title"))
            assertEquals("movie:5001", it.getStringExtra("resume_key"))
        }
        // Once progress exists, the page offers Resume; Start over clears the record before
        // playing again, as the next asserts show.
        saveProgress("movie:5001", "The Last Harbor (2019)", "$base/movie/demo/demo123/5001.mkv")
        open("Resume", "Start over")
        assertTrue(shows("Play"))
        assertEquals("movie:5001", started().getStringExtra("resume_key"))
        assertTrue(runBlocking { DalritixApp.instance.getPrefs().progress.first() }.isEmpty())
        saveProgress("movie:5001", "The Last Harbor (2019)", "$base/movie/demo/demo123/5001.mkv")
        // Removing from Continue watching brings plain Play back and leaves the progress list
        // empty.
        open("Remove from Continue watching")
        assertTrue(shows("Play") && gone("Start over"))
        assertTrue(runBlocking { DalritixApp.instance.getPrefs().progress.first() }.isEmpty())
        open("My list")
        assertTrue(shows("Remove from my list"))
        // Choosing another source switches the page to that entry, whose Play then starts id
        // 5002's .mp4 URL.
        open("Other sources", "The Last Harbor (2019) 4K  \u00b7  2160p \u00b7 HEVC")
        assertTrue(shows("The Last Harbor (2019) 4K"))
        open("Play")
        assertEquals("$base/movie/demo/demo123/5002.mp4", started().getStringExtra("url"))
        // After My list, the movie is listed under Favorites and opens back into its detail page.
        open("Favorites", "The Last Harbor (2019)")
        assertTrue(shows("PLOT"))
    }

    @Test
    fun seriesEpisodePlaysAloneOrAsPlaylistAndResumesFromContinueWatching() {
        app.launch()
        open("Series", "Harbor Lights", "Harbor Lights \u2013 S1 E2 The Tide")
        started().let {
            // Clicking an episode starts a playlist of every episode across both seasons.
            // start_index 1 points at the clicked S1 E2, and each URL keeps its episode's own
            // extension.
            assertEquals((1..3).map { "$base/series/demo/demo123/" + listOf("700101.mkv", "700102.mkv", "700201.mp4")[it - 1] }, it.getStringArrayListExtra("urls"))
            assertEquals(listOf("ep:700101", "ep:700102", "ep:700201"), it.getStringArrayListExtra("keys"))
            assertEquals("Harbor Lights \u2013 S2 E1 Return", it.getStringArrayListExtra("titles")!![2])
            assertEquals(1, it.getIntExtra("start_index", -1))
        }
        // With auto-play-next off, an episode starts alone: url and resume_key are set and no urls
        // list is sent.
        runBlocking { DalritixApp.instance.getPrefs().setAutoPlayNext(false) }
        // The label "2" is clicked first so that the S2 E1 entry becomes visible.
        open("2", "Harbor Lights \u2013 S2 E1 Return")
        started().let {
            assertEquals("$base/series/demo/demo123/700201.mp4", it.getStringExtra("url"))
            assertEquals("ep:700201", it.getStringExtra("resume_key"))
            assertEquals(null, it.getStringArrayListExtra("urls"))
        }
        saveProgress("ep:700102", "Harbor Lights \u2013 S1 E2 The Tide", "$base/series/demo/demo123/700102.mkv")
        // With progress on S1 E2, the series action reads Continue plus the episode code and plays
        // under that episode's key.
        open("Continue  S1 E2")
        assertEquals("ep:700102", started().getStringExtra("resume_key"))
        open("Favorites", "Harbor Lights \u2013 S1 E2 The Tide")
        assertEquals("ep:700102", started().getStringExtra("resume_key"))
        // The first Remove is on the favourite entry and the second confirms it, after which the
        // episode is gone.
        open("Remove", "Remove")
        assertTrue(gone("Harbor Lights \u2013 S1 E2 The Tide"))
    }

    @Test
    fun seriesActionRowStartsOverRemovesFromContinueWatchingAndOpensTheVersions() {
        // Timestamp 1000 is older than the second record's 2000 used below.
        val tide = listOf("ep:700102", "Harbor Lights \u2013 S1 E2 The Tide", "$base/series/demo/demo123/700102.mkv", 60000, 600000, 1000)
        val progress = { runBlocking { DalritixApp.instance.getPrefs().progress.first() }.map { it.id } }
        saveProgress(tide)
        app.launch()
        open("Series", "Harbor Lights", "Start over")
        // Waits for the start before started() consumes it, so that a late start does not leave
        // nextStartedActivity returning null.
        assertTrue(app.await { shadowOf(app.activity).peekNextStartedActivity() != null })
        // Start over restarts the playlist at index 1, S1 E2, the episode with progress, and
        // removes its record.
        assertEquals(1, started().getIntExtra("start_index", -1))
        assertTrue(progress().isEmpty())
        // Only the series' own episode leaves Continue watching. ep:710101 is none of its episodes
        // and stays.
        saveProgress(tide, listOf("ep:710101", "Hello World", "u", 60000, 600000, 2000))
        open("Remove from Continue watching")
        assertTrue(shows("Play  S1 E1"))
        assertEquals(listOf("ep:710101"), progress())
        // The number after the dot counts the versions; picking the 4K one shows that version's
        // episode titles.
        open("Language & quality  \u00b7  2", "Harbor Lights 4K  \u00b7  2160p")
        assertTrue(shows("Harbor Lights 4K \u2013 S1 E1 Pilot"))
    }

    @Test
    fun favouritesPlayAChannelWithTheFavouriteChannelsAsQueueOpenSeriesAndRemoveAfterAsking() {
        val prefs = DalritixApp.instance.getPrefs()
        runBlocking {
            // Two live favourites and one series, saved before launch so the Favorites screen
            // starts with all three.
            prefs.saveEntry(DataRequest(ContentKind.LIVE, "101", "World News 24", null, null, null))
            prefs.saveEntry(DataRequest(ContentKind.LIVE, "102", "Daily Business", null, null, null))
            prefs.saveEntry(DataRequest(ContentKind.SERIES, "7001", "Harbor Lights", null, null, null))
        }
        val favourites = { runBlocking { prefs.favorites.first() } }
        app.launch()
        open("Favorites", "World News 24")
        started().let {
            assertEquals("$base/live/demo/demo123/101.ts", it.getStringExtra("url"))
            assertTrue(it.getBooleanExtra("is_live", false))
        }
        // The zapping queue is the favourite channels, at the one played.
        val queue = StreamQueue.queue.map { (it as ChannelEntry).url }
        // The expected URLs are rebuilt from the stored LIVE favourites in stored order, so the
        // queue must follow that order and skip the series.
        assertEquals(favourites().filter { it.kind == ContentKind.LIVE }.map { "$base/live/demo/demo123/${it.id}.ts" }, queue)
        // queueIndex points at 101, the clicked channel.
        assertEquals("$base/live/demo/demo123/101.ts", queue[StreamQueue.queueIndex])
        open("Harbor Lights")
        assertTrue(shows("Play  S1 E1"))
        back()
        // Remove asks first: Cancel keeps the entry, Remove removes it.
        open("Remove", "Cancel")
        // Cancel closes the question and all three entries stay.
        assertTrue(gone("Cancel"))
        assertEquals(3, favourites().size)
        open("Remove", "Remove")
        // The removal is awaited because the count is read from the store after the asynchronous
        // write.
        assertTrue(app.await { favourites().size == 2 } && gone("Cancel"))
    }

    private fun search(query: String) {
        // Sets the query through the text field's onValueChange callback rather than key events,
        // then settles.
        app.view.find { it.isTextField }!!.onValueChange!!(query)
        app.settle(100)
    }

    @Test
    fun searchShowsSectionsCorrectionHintsAndOpensResults() {
        app.launch()
        open("Search", "Search channels, teams, movies, series")
        assertTrue(shows("Type a channel, a team, a film or a series."))
        // A single letter matches a channel, a film and a series at once. Each result is opened
        // and backed out of in turn.
        search("p")
        open("Cartoon Planet")
        started().let {
            assertTrue(it.getStringExtra("url")!!.startsWith("$base/live/demo/demo123/"))
            assertTrue(it.getBooleanExtra("is_live", false))
        }
        open("Paper Lanterns")
        assertTrue(shows("PLOT"))
        back()
        open("Robot Pals")
        assertTrue(shows("Play  S1 E1"))
        back()
        // The visible query "p" is clicked before the next query is typed.
        open("p")
        search("qqzzxx")
        // An empty result still shows the LIVE NOW section beside the hints.
        listOf("No results for \u201cqqzzxx\u201d", "Check the spelling or try fewer words.", "LIVE NOW").forEach { assertTrue(it, shows(it)) }
        // Blank input counts as no query and brings back the prompt.
        search("  ")
        assertTrue(shows("Type a channel, a team, a film or a series."))
        // A film with several versions: "2 versions" lists them.
        search("harbr")
        // The misspelt harbr is corrected, and the hint names the corrected query.
        assertTrue(shows("Showing results for \u201charbor\u201d"))
        open("2 versions")
        assertTrue(shows("The Last Harbor (2019) 4K  \u00b7  2160p \u00b7 HEVC"))
    }

    @Test
    fun seriesResumesTheLatestUnfinishedEpisodeInItsSeason() {
        // At 580 of 600 s, the pilot counts as watched, so the button offers Play S1 E1 rather
        // than Continue.
        saveProgress(listOf("ep:700101", "Pilot", "u1", 580000, 600000, 1000))
        app.launch()
        open("Series", "Harbor Lights")
        assertTrue(shows("Play  S1 E1"))
        // The pilot falls back to 100 s, and S2 E1 has the later time 2000. The newer unfinished
        // episode wins and the screen updates without relaunching.
        saveProgress(listOf("ep:700101", "Pilot", "u1", 100000, 600000, 1000), listOf("ep:700201", "Return", "u2", 60000, 600000, 2000))
        assertTrue(shows("Continue  S2 E1"))
    }

    @Test
    fun listedMovieGoneFromThePanelOpensWithTitleAndPlayOnly() {
        // Id 9999 is not in the served catalogue, so its page only has the title, Play and the
        // list button.
        runBlocking { DalritixApp.instance.getPrefs().saveEntry(DataRequest(ContentKind.MOVIE, "9999", "Lost Film", null, null, null)) }
        app.launch()
        open("Favorites", "Lost Film", "Play")
        assertEquals("$base/movie/demo/demo123/9999.mp4", started().getStringExtra("url"))
        assertTrue(shows("Remove from my list"))
        assertTrue(app.view.find { it.text == "PLOT" || it.text == "Other sources" } == null)
    }
}
