/*
 * Calls the home and live-TV loaders and the settings, parental-lock and zapping-queue objects
 * directly, without clicking through screens. The loader test serves an edited catalogue from its
 * own stub server, hands the loader empty state flows, then reads what it wrote into each one. The
 * other tests use the driver's server through repo and account. App-wide singletons such as the
 * preference store, Toggles and StreamQueue outlive a test, so close turns Toggles.state off
 * before closing the driver.
 */
package tv.dalritix.app

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.squareup.moshi.Moshi
import java.io.File
import stubserver.StubServer
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import unnamed.AppServices
import unnamed.CategoryLiveStreams
import unnamed.CategoryStreamLoader
import unnamed.Channel
import unnamed.ChannelEntry
import unnamed.LiveStreamLoader
import unnamed.ParentalLock
import unnamed.PlaybackQueue
import unnamed.SeriesCategoryRow
import unnamed.StateFactory
import unnamed.StreamQueue
import unnamed.Toggles
import unnamed.VodCategoryRow

@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    private val app = AppDriver()
    /**
     * Getters, so each read goes to DalritixApp.instance as it is at that moment.
     */
    private val repo get() = DalritixApp.instance.getRepo()
    private val prefs get() = DalritixApp.instance.getPrefs()
    private val account = Channel(app.server.baseUrl, "demo", "demo123")

    @After
    fun close() {
        // The parental test turns Toggles.state on; resetting it keeps later tests from seeing it
        // on.
        Toggles.state.value = false
        app.close()
    }

    @Test
    fun homeRowsDropHiddenSectionsLogolessAndAdultStreamsAndTheProvidersOwnCategories() = runBlocking {
        // The catalogue plus the provider's own channels ("999999"), a folder, a starred and a favourites category.
        val json = Moshi.Builder().build().adapter(Any::class.java)
        @Suppress("UNCHECKED_CAST")
        val catalogue = json.fromJson(File("stubs/server/catalogue.json").readText()) as MutableMap<String, Any?>
        val extraCategories = listOf("999999" to "NOVAPLAY", "folder:top" to "Top picks", "40" to "\u2605 Mine", "41" to "My Favoritos")
        catalogue["live_categories"] = catalogue["live_categories"] as List<*> + extraCategories.map { (id, name) -> mapOf("id" to id, "name" to name) }
        // Each extra category gets one channel, ids 9001 to 9004 in list order, so the asserts can
        // tell which category a stream came from.
        catalogue["live"] = catalogue["live"] as List<*> + extraCategories.mapIndexed { i, (id, _) ->
            mapOf("id" to 9001 + i, "name" to "Own $i", "cat" to id, "logo" to "own$i", "epg" to emptyList<Any>())
        }
        // The edited catalogue is written to a temp file and served by a second StubServer, which
        // the finally block stops.
        val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit(); writeText(json.toJson(catalogue)) }
        val server = StubServer(catalogue = file).start()
        try {
            val account = Channel(server.baseUrl, "demo", "demo123")
            // Hides live category 2 (Sports) and VOD category 68 before the loader reads the
            // hidden keys.
            prefs.setHiddenKeys(setOf("live:2", "vod:68"))
            val extra = MutableStateFlow<List<*>>(emptyList<Any>())
            val folders = MutableStateFlow<List<CategoryLiveStreams>>(emptyList())
            val live = MutableStateFlow<List<CategoryLiveStreams>>(emptyList())
            val vod = MutableStateFlow<List<VodCategoryRow>>(emptyList())
            val series = MutableStateFlow<List<SeriesCategoryRow>>(emptyList())
            val unique = MutableStateFlow<List<LiveStream>>(emptyList())
            val byId = MutableStateFlow<Map<Long, LiveStream>>(emptyMap())
            // The hidden keys are copied once into a fixed flow, so later changes do not reach
            // this loader.
            val loader = CategoryStreamLoader(repo, account, MutableStateFlow(prefs.hiddenKeys.first()), extra, byId, unique, folders, live, vod, series)
            // coroutineScope returns only after the work launched in it finishes, so every flow is
            // filled before the asserts.
            coroutineScope { loader(this) }
            // Sports is hidden, Metro Weather and Midnight Lounge have no logo, adult names are dropped; "999999",
            // the folder, the starred and the favourites categories make no live row.
            assertEquals(listOf("News" to listOf(101L, 102L), "Kids" to listOf(301L)), live.value.map { r -> r.name to r.streams.map { it.streamId } })
            // The provider's own channel 9001 goes to extra instead of a live row.
            assertEquals(listOf(9001L), extra.value.map { (it as LiveStream).streamId })
            // The folder category makes its own row, holding 9002.
            assertEquals(listOf("Top picks" to listOf(9002L)), folders.value.map { r -> r.name to r.streams.map { it.streamId } })
            assertEquals(listOf("Action", "Drama", "Family"), vod.value.map { it.title })
            assertEquals(2, series.value.size)
            // unique still holds Sports streams 201 to 203, although their category is hidden, and
            // all four extra channels.
            assertEquals(listOf(101L, 102L, 201L, 202L, 203L, 301L, 9001L, 9002L, 9003L, 9004L), unique.value.map { it.streamId })
            assertFalse(byId.value.containsKey(901L))
        } finally {
            server.stop()
        }
    }

    @Test
    fun liveLoaderFiltersLockedCategoriesAndClearsLoading() = runBlocking {
        // "__all__" lists every channel, but locked holds "2", so Sports streams 201 to 203 are
        // left out of the list.
        val selected = StateFactory.mutableStateOf<Category?>(Category("__all__", "All channels"))
        val loading = StateFactory.mutableStateOf(false)
        val streams = StateFactory.mutableStateOf(emptyList<LiveStream>())
        val locked = StateFactory.mutableStateOf(setOf("2"))
        LiveStreamLoader(true, selected, loading, repo, account, locked, streams)()
        assertEquals(listOf(101L, 102L, 103L, 301L, 302L, 903L), streams.value.map { it.streamId })
        selected.value = Category("2", "Sports")
        // Selecting the locked category itself still lists its streams and clears loading.
        LiveStreamLoader(false, selected, loading, repo, account, locked, streams)()
        assertEquals(listOf(201L, 202L, 203L), streams.value.map { it.streamId })
        assertFalse(loading.value)
    }

    @Test
    fun parentalLockNeedsLockPinAndAdultCategoryUntilUnlocked() = runBlocking {
        val services = AppServices.get()
        assertSame(prefs, services.parentalSettings())
        // Defaults: adult lock on and no PIN.
        assertTrue(services.parentalSettings().lockAdult.first())
        assertNull(services.parentalSettings().parentalPin.first())
        val adult = Category("66", "Adults XXX")
        // A category locks only with all three conditions: lock on, a PIN set and an adult
        // category. The first three cases each drop one of them.
        assertFalse(ParentalLock.isCategoryLocked(adult, true, null))
        assertFalse(ParentalLock.isCategoryLocked(adult, false, "1234"))
        assertFalse(ParentalLock.isCategoryLocked(Category("1", "News"), true, "1234"))
        assertTrue(ParentalLock.isCategoryLocked(adult, true, "1234"))
        // With Toggles.state on, the adult category stays open despite the lock and the PIN.
        Toggles.state.value = true
        assertFalse(ParentalLock.isCategoryLocked(adult, true, "1234"))
    }

    @Test
    fun settingsRoundTripThroughTheStoreAndReachThePlayerSide() = runBlocking {
        val s = AppServices.get().settingsStore()
        assertEquals(listOf("fit", "normal", "auto"), listOf(s.videoFit.first(), s.bufferSize.first(), s.playbackMode.first()))
        s.setVideoFit("stretch"); s.setBufferSize("high"); s.setPlaybackMode("off"); s.setEvenOutVolume(false); s.setEnabled(true)
        s.setLockAdult(false); s.setParentalPin("4321"); s.setAutoPlayNext(false)
        // getHealthStatus, getPowerState and getHomeScreen return the values just given to
        // setVideoFit, setBufferSize and setPlaybackMode.
        assertEquals(listOf("stretch", "high", "off"), listOf(s.getHealthStatus(), s.getPowerState(), s.getHomeScreen()))
        // isFlagSet follows setEvenOutVolume, subtitlesByDefault follows setEnabled, and
        // isPlaylistModeEnabled follows setAutoPlayNext.
        assertEquals(listOf(false, true, false, false), listOf(s.isFlagSet(), s.subtitlesByDefault.first(), s.lockAdult.first(), s.isPlaylistModeEnabled()))
        assertEquals("4321", s.parentalPin.first())
        // Setting null clears the PIN.
        s.setParentalPin(null)
        assertNull(s.parentalPin.first())
        // DalritixApp's background tasks follow the store.
        val end = System.currentTimeMillis() + 3000
        // Polls for up to 3 s in 20 ms steps, because the app picks up the mode asynchronously.
        while (DalritixApp.instance.preferredMode != "off" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("off", DalritixApp.instance.preferredMode)
        assertEquals(3000, DalritixApp.instance.timeoutMillis)
    }

    @Test
    fun zappingQueueIsFoundByUrlAndTakenOnce() {
        val entries = (1L..3L).map { ChannelEntry(it, "Ch $it", null, "http://s/$it.ts") }
        // Start index 7 is past the three entries and ends at the last one, index 2.
        PlaybackQueue.setQueue(account, entries, 7)
        assertEquals(2, StreamQueue.queueIndex)
        // The saved index points at channel 3; playing channel 2 finds it by its URL.
        val taken = StreamQueue.takeQueueItem("http://s/2.ts")
        assertEquals(1, taken?.index)
        assertEquals(entries, taken?.entries)
        // takeQueueItem consumes the queue, so a second take of the same URL returns null.
        assertNull(StreamQueue.takeQueueItem("http://s/2.ts"))
        StreamQueue.setQueue(account, entries, 0)
        // A URL that is not in the queue also returns null.
        assertNull(StreamQueue.takeQueueItem("http://s/9.ts"))
    }
}
