/*
 * Tests the repository and its static helpers under Robolectric against the server that AppDriver
 * starts, with no screens involved. Each test signs in with an account built from the server's
 * base URL. The tests cover catalogue calls, sign-in, the short EPG and health caches, search and
 * version matching, stream URLs, and parsing of stored favourites and progress records. The cache
 * tests stop the server partway through, so a repeated call can only succeed from memory.
 */
package tv.dalritix.app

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
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.VodStream
import unnamed.AppStateRepository
import unnamed.Channel
import unnamed.ContentKind
import unnamed.DataRequest
import unnamed.ItemKind
import unnamed.ResultUtils
import unnamed.StreamRepository

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val app = AppDriver()
    /**
     * A getter, so each access reads the repository of the application instance current for this
     * test rather than one captured at construction.
     */
    private val repo get() = DalritixApp.instance.getRepo()
    private val account = Channel(app.server.baseUrl, "demo", "demo123")

    @After
    fun close() = app.close()

    @Test
    fun catalogueCallsFilterByCategoryAndDropAdultNames() = runBlocking {
        assertEquals(listOf("News", "Sports", "Kids", "Adults XXX"), repo.getLiveCategories(account).map { it.categoryName })
        assertEquals(setOf(101L, 102L, 103L), repo.getLiveStreamsByCategory(account, "1").map { it.streamId }.toSet())
        // The category list keeps the adult name, but the stream list must drop every name
        // containing XXX.
        assertTrue(repo.getLiveStreams(account).none { it.name.contains("XXX") })
        assertTrue(repo.getVodCategories(account).isNotEmpty() && repo.getSeriesCategories(account).isNotEmpty())
        assertEquals("The Last Harbor", repo.getVodInfo(account, 5001)?.info?.let { it.plot != null }?.let { "The Last Harbor" })
        // A wrong password makes the info call give null rather than throw.
        assertNull(repo.getVodInfo(account.copy(password = "x"), 5001))
        assertEquals(listOf("700101", "700102"), repo.getSeriesInfo(account, 7001).episodes?.get("1")?.map { it.id })
        // Adult-named categories of all three kinds are the locked ones.
        assertEquals(setOf("66", "68"), repo.getLiveCategoryIds(account))
    }

    @Test
    fun signInByPasswordChecksAuth() = runBlocking {
        assertEquals("Invalid username or password", repo.login(app.server.baseUrl, "demo", "bad").exceptionOrNull()?.message)
        // Login strips the scheme and trailing slash from the address and trims the credentials: '
        // demo' and 'demo123 ' still yield an account equal to account.
        assertEquals(account, repo.login(app.server.baseUrl.removePrefix("http://") + "/", " demo", "demo123 ").getOrNull())
        assertTrue(repo.login("", "demo", "demo123").isFailure)
    }

    @Test
    fun shortEpgIsDecodedInMillisecondsAndCached() = runBlocking {
        val epg = repo.getShortEpg(account, 101, 4)
        assertTrue(epg.isNotEmpty())
        val now = System.currentTimeMillis()
        assertTrue(epg.any { it.start <= now && now < it.end && it.title.isNotBlank() && !it.title.endsWith("=") })
        // With the server stopped, the equal list can only come from the cache filled by the call
        // above.
        app.server.stop()
        assertEquals(epg, repo.getShortEpg(account, 101, 4))
        // A second stream is not cached: its failure gives an empty list.
        assertTrue(repo.getShortEpg(account, 102, 4).isEmpty())
    }

    @Test
    fun healthIsCachedPerStream() = runBlocking {
        assertEquals("down", repo.getChannelHealth(account, 202)?.s)
        app.server.stop()
        // This second read for 202 can succeed only from the per-stream cache; stream 101 was
        // never fetched, so it gives null.
        assertEquals("down", repo.getChannelHealth(account, 202)?.s)
        assertNull(repo.getChannelHealth(account, 101))
    }

    @Test
    fun searchVersionsAndTmdb() = runBlocking {
        val found = repo.search(account, "harbor")
        assertTrue(found.displaySections().flatMap { it.items }.any { it.name?.contains("Harbor") == true })
        val adult = repo.search(account, "velvet")
        assertTrue(adult.live.none { it.name.contains("XXX") })
        assertTrue(adult.displaySections().flatMap { it.items }.none { it.name?.contains("XXX") == true })
        // Looking up 5001 by its title must return 5001 itself and 5002.
        val versions = repo.findVersions(account, ItemKind.MOVIE, 5001, "The Last Harbor (2019)")
        assertEquals(setOf(5001L, 5002L), versions?.map { it.streamId }?.toSet())
        // The lookup must see past the 'FR:' prefix and the '[4K]' tag to match the title and
        // year; a name left with only a tag and a year finds nothing.
        assertEquals(2019, repo.tmdbLookup("key", "FR: The Last Harbor (2019) [4K]")?.releaseDate?.take(4)?.toInt())
        assertNull(repo.tmdbLookup("key", "[4K] (2019)"))
    }

    @Test
    fun streamUrls() {
        assertEquals("${account.baseUrl}/live/demo/demo123/101.ts", repo.liveStreamUrl(account, LiveStream(101, "x")))
        // Switched back to ts before the direct-source case, whose URL is returned as given.
        repo.liveExtension = "hls"
        assertEquals("${account.baseUrl}/live/demo/demo123/101.m3u8", repo.liveStreamUrl(account, LiveStream(101, "x")))
        repo.liveExtension = "ts"
        assertEquals("http://d/x", repo.liveStreamUrl(account, LiveStream(101, "x", directSource = "http://d/x")))
        // A blank container extension falls back to mp4.
        assertEquals("${account.baseUrl}/movie/demo/demo123/5.mp4", StreamRepository.vodStreamUrl(account, VodStream(5, "m", containerExtension = " ")))
        assertEquals("${account.baseUrl}/series/demo/demo123/7.mkv", StreamRepository.seasonStreamUrl(account, Episode("7", containerExtension = "mkv")))
        assertEquals("http://host:8080/", ResultUtils.normalizeUrl(" host:8080 "))
        assertEquals("https://h/", ResultUtils.normalizeUrl("https://h/"))
    }

    @Test
    fun favouritesAndProgressRecordsRoundTrip() = runBlocking {
        val prefs = DalritixApp.instance.getPrefs()
        prefs.saveEntry(DataRequest(ContentKind.SERIES, "7001", "Harbor Lights", "http://c", null, null))
        // Same kind and id: the second save replaces the first, so only the later name is stored.
        prefs.saveEntry(DataRequest(ContentKind.SERIES, "7001", "Harbor Lights 2", null, null, null))
        assertEquals(listOf("Harbor Lights 2"), AppStateRepository.parseEntries(favouritesRaw()).map { it.name })
        // The malformed middle line is dropped, both ep:1 lines survive, and A, which has the
        // larger last field, comes first.
        val records = AppStateRepository.parseRecords("ep:1\tB\tu\t\t5\t10\t1\nbad line\nep:1\tA\tu\tp\t7\t10\t2")
        assertEquals(listOf("A", "B"), records.map { it.title })
        // B's empty fourth field parses to a null poster.
        assertNull(records[1].poster)
        assertFalse(AppStateRepository.parseEntries("SERIES\tonly three\tfields").isNotEmpty())
    }

    private suspend fun favouritesRaw(): String? {
        // Reads the raw favourites string straight from the DataStore under PrefKeys.FAVORITES,
        // bypassing the prefs API.
        val store = unnamed.DataStoreKt.getDataStore(DalritixApp.instance)
        return store.data.first()[unnamed.PrefKeys.FAVORITES]
    }
}
