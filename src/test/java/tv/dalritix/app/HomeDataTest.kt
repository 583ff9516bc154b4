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
import unnamed.VodCategoryRow

@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    private val app = AppDriver()
    private val repo get() = DalritixApp.instance.getRepo()
    private val prefs get() = DalritixApp.instance.getPrefs()
    private val account = Channel(app.server.baseUrl, "demo", "demo123")

    @After
    fun close() {
        ParentalLock::class.java.getDeclaredField("unlocked").apply { isAccessible = true }.setBoolean(null, false)
        app.close()
    }

    @Test
    fun homeRowsDropHiddenSectionsLogolessAndAdultStreams() = runBlocking {
        prefs.setHiddenKeys(setOf("live:2", "vod:68"))
        val live = MutableStateFlow<List<CategoryLiveStreams>>(emptyList())
        val vod = MutableStateFlow<List<VodCategoryRow>>(emptyList())
        val series = MutableStateFlow<List<SeriesCategoryRow>>(emptyList())
        val unique = MutableStateFlow<List<LiveStream>>(emptyList())
        val byId = MutableStateFlow<Map<Long, LiveStream>>(emptyMap())
        val loader = CategoryStreamLoader(repo, account, MutableStateFlow(prefs.hiddenKeys.first()), MutableStateFlow<List<*>>(emptyList<Any>()),
            byId, unique, MutableStateFlow(emptyList()), live, vod, series)
        coroutineScope { loader(this) }
        // Sports is hidden, Metro Weather has no logo, the adult row is empty once adult names are dropped.
        assertEquals(listOf("News" to listOf(101L, 102L), "Kids" to listOf(301L)), live.value.map { r -> r.name to r.streams.map { it.streamId } })
        assertEquals(listOf("Action", "Drama", "Family"), vod.value.map { it.title })
        assertEquals(2, series.value.size)
        assertEquals(listOf(101L, 102L, 201L, 202L, 203L, 301L), unique.value.map { it.streamId })
        assertFalse(byId.value.containsKey(901L))
    }

    @Test
    fun liveLoaderFiltersLockedCategoriesAndClearsLoading() = runBlocking {
        val selected = StateFactory.mutableStateOf<Category?>(Category("__all__", "All channels"))
        val loading = StateFactory.mutableStateOf(false)
        val streams = StateFactory.mutableStateOf(emptyList<LiveStream>())
        val locked = StateFactory.mutableStateOf(setOf("2"))
        LiveStreamLoader(true, selected, loading, repo, account, locked, streams)()
        assertEquals(listOf(101L, 102L, 103L, 301L, 302L), streams.value.map { it.streamId })
        selected.value = Category("2", "Sports")
        LiveStreamLoader(false, selected, loading, repo, account, locked, streams)()
        assertEquals(listOf(201L, 202L, 203L), streams.value.map { it.streamId })
        assertFalse(loading.value)
    }

    @Test
    fun parentalLockNeedsLockPinAndAdultCategoryUntilUnlocked() = runBlocking {
        val services = AppServices.get()
        assertSame(prefs, services.parentalSettings())
        assertTrue(services.parentalSettings().lockAdult.first())
        assertNull(services.parentalSettings().parentalPin.first())
        val adult = Category("66", "Adults XXX")
        assertFalse(ParentalLock.isCategoryLocked(adult, true, null))
        assertFalse(ParentalLock.isCategoryLocked(adult, false, "1234"))
        assertFalse(ParentalLock.isCategoryLocked(Category("1", "News"), true, "1234"))
        assertTrue(ParentalLock.isCategoryLocked(adult, true, "1234"))
        ParentalLock.unlock()
        assertFalse(ParentalLock.isCategoryLocked(adult, true, "1234"))
    }

    @Test
    fun settingsRoundTripThroughTheStoreAndReachThePlayerSide() = runBlocking {
        val s = AppServices.get().settingsStore()
        assertEquals(listOf("fit", "normal", "auto"), listOf(s.videoFit.first(), s.bufferSize.first(), s.playbackMode.first()))
        s.setVideoFit("stretch"); s.setBufferSize("high"); s.setPlaybackMode("off"); s.setEvenOutVolume(false); s.setEnabled(true)
        s.setLockAdult(false); s.setParentalPin("4321"); s.setAutoPlayNext(false)
        assertEquals(listOf("stretch", "high", "off"), listOf(s.getHealthStatus(), s.getPowerState(), s.getHomeScreen()))
        assertEquals(listOf(false, true, false, false), listOf(s.isFlagSet(), s.subtitlesByDefault.first(), s.lockAdult.first(), s.isPlaylistModeEnabled()))
        assertEquals("4321", s.parentalPin.first())
        s.setParentalPin(null)
        assertNull(s.parentalPin.first())
        // DalritixApp's background tasks follow the store.
        val end = System.currentTimeMillis() + 3000
        while (DalritixApp.instance.preferredMode != "off" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("off", DalritixApp.instance.preferredMode)
        assertEquals(3000, DalritixApp.instance.timeoutMillis)
    }

    @Test
    fun zappingQueueIsFoundByUrlAndTakenOnce() {
        val entries = (1L..3L).map { ChannelEntry(it, "Ch $it", null, "http://s/$it.ts") }
        PlaybackQueue.setQueue(account, entries, 7)
        assertEquals(2, StreamQueue.queueIndex)
        // The saved index points at channel 3; playing channel 2 finds it by its URL.
        val taken = StreamQueue.takeQueueItem("http://s/2.ts")
        assertEquals(1, taken?.index)
        assertEquals(entries, taken?.entries)
        assertNull(StreamQueue.takeQueueItem("http://s/2.ts"))
        StreamQueue.setQueue(account, entries, 0)
        assertNull(StreamQueue.takeQueueItem("http://s/9.ts"))
    }
}
