/*
 * Wraps a remote streaming backend reached over Retrofit, turning account credentials into
 * categories, streams, EPG listings, search results and playback URLs. Every account call goes
 * through buildApi or buildAuthApi, which create a fresh Retrofit service per call on one shared
 * OkHttp client and Moshi instance. A successful login or pairing stores the Channel in the app's
 * data store, and later calls take that Channel as an argument. In-memory caches with different
 * lifetimes sit in front of several endpoints, and both EPG methods queue their requests behind
 * one shared BatchGate. Playback URLs are built locally from the Channel, without a request.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.ChannelHealth
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SeriesInfo
import tv.dalritix.app.data.SeriesInfoDetail
import tv.dalritix.app.data.TmdbResult
import tv.dalritix.app.data.VodInfo
import tv.dalritix.app.data.VodInfoDetail
import tv.dalritix.app.data.VodStream

class StreamRepository(private val config: AppStateRepository) {

    /**
     * Shared by every Retrofit service built here, including the lazily built TMDB one, so all
     * requests get the same timeouts and both interceptors, applied in the order they are added.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(ClientInterceptor.SKIP_CHECK_IN)
        .addInterceptor(ClientInterceptor.DEFAULT)
        .build()

    /**
     * Registers ModelAdapterFactory for the two detail types; this one instance backs every
     * converter created in the class.
     */
    private val moshi = Moshi.Builder().apply {
        add(ModelAdapterFactory(SeriesInfoDetail::class.java))
        add(ModelAdapterFactory(VodInfoDetail::class.java))
    }.build()

    /**
     * Built on the first tmdb.value read, so the TMDB service exists only once tmdbLookup runs; a
     * system property can replace the default base URL.
     */
    private val tmdb = lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("dalritix.tmdb.base", "https://api.themoviedb.org/3/"))
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TmdbApi::class.java)
    }

    /**
     * Keyed by the cleaned query; an entry may hold a null result, so a miss is remembered too,
     * and entries never expire.
     */
    private val tmdbCache = ConcurrentHashMap<String, TmdbCacheEntry>()

    /**
     * Each entry pairs an absolute expiry time in milliseconds with the listing and is read
     * through readCache.
     */
    private val shortEpgCache = ConcurrentHashMap<Long, Pair<Long, List<EpgItem>>>()

    /**
     * Serializes EPG requests; each acquire in getSimpleEpg and getShortEpg is matched by one
     * release on every exit path.
     */
    private val batchMutex = BatchGate()

    /**
     * Builds a DeviceApi on the normalized URL; only pairDevice uses it here.
     */
    internal fun buildAuthApi(baseUrl: String): DeviceApi {
        return Retrofit.Builder()
            .baseUrl(ResultUtils.normalizeUrl(baseUrl))
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(DeviceApi::class.java)
    }

    /**
     * A new service is created on every call, with the URL passed through
     * ResultUtils.normalizeUrl; every account-scoped request in the class starts here.
     */
    internal fun buildApi(baseUrl: String): XtreamApi {
        return Retrofit.Builder()
            .baseUrl(ResultUtils.normalizeUrl(baseUrl))
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(XtreamApi::class.java)
    }

    /**
     * Read by liveStreamUrl from any thread; the value "hls" selects m3u8 URLs and any other value
     * gives ts.
     */
    @Volatile
    @JvmField
    var liveExtension = "ts"

    /**
     * Username and password are trimmed for both the request and the saved Channel, so the stored
     * credentials match what the backend accepted.
     */
    suspend fun login(baseUrl: String, username: String, password: String):
        kotlin.Result<Channel> = try {
        val api = buildApi(baseUrl)
        val response = api.login(username.trim(), password.trim())
        val auth = response.userInfo?.auth
        // Only auth equal to 1 counts as success; a missing userInfo or any other value takes the
        // failure branch.
        if (auth == 1) {
            // The base URL is normalized and stripped of trailing slashes so the URL builders can
            // append "/live/", "/movie/" and "/series/" without doubling the slash.
            val creds = Channel(
                baseUrl = ResultUtils.normalizeUrl(baseUrl).trimEnd('/'),
                username = username.trim(),
                password = password.trim(),
            )
            // The credentials are persisted before success is returned, so an exception from the
            // data store write lands in the catch block and the login is reported as a failure.
            DataStoreKt.getDataStore(config.app).edit(ChannelSaveBlock(creds))
            kotlin.Result.success(creds)
        } else {
            // Reports under the "login" tag are rate limited with a 60 second window; the auth and
            // status values, or "-" for a missing auth, go into the report.
            DiagReporter.reportRateLimited(
                60_000L,
                "login",
                "login|auth${response.userInfo?.auth}|${response.userInfo?.status}",
                DiagReporter.queryParam("auth=" + (response.userInfo?.auth ?: "-"), "why") +
                    DiagReporter.queryParam(response.userInfo?.status, "st"),
            )
            kotlin.Result.failure(Exception("Invalid username or password"))
        }
    } catch (e: Exception) {
        // La cancelación también se devuelve como fallo, pero no se reporta.
        if (e !is kotlinx.coroutines.CancellationException) {
            // Only the exception class name and its message passed through sanitizeTruncate with
            // 90 are included in the report.
            DiagReporter.reportRateLimited(
                60_000L,
                "login",
                "login|" + e.javaClass.simpleName,
                DiagReporter.queryParam(e.javaClass.simpleName, "why") +
                    DiagReporter.queryParam(DiagReporter.sanitizeTruncate(90, e.message), "x"),
            )
        }
        kotlin.Result.failure(e)
    }

    /**
     * Sends the pairing code as a Bearer token and uses only the first returned key; unlike login,
     * exceptions from the request propagate to the caller.
     */
    suspend fun pairDevice(baseUrl: String, code: String): Channel? {
        val api = buildAuthApi(baseUrl)
        val keys = api.getKeys("Bearer $code").keys
        val key = keys.firstOrNull()
        // An approved code with an empty key list yields null plus a rate-limited report, and
        // nothing is saved.
        if (key == null) {
            DiagReporter.reportRateLimited(60_000L, "pair", "pair|nokey", DiagReporter.queryParam("approved but no device key", "why"))
            return null
        }
        // Server, username and password all come from the key; baseUrl only addresses the pairing
        // endpoint.
        val creds = Channel(
            baseUrl = ResultUtils.normalizeUrl(key.server).trimEnd('/'),
            username = key.username,
            password = key.password,
        )
        DataStoreKt.getDataStore(config.app).edit(ChannelSaveBlock(creds))
        return creds
    }

    /**
     * Collects ids from the live, VOD and series category lists whose names AdultFilter.isAdult
     * accepts. Each list is fetched separately and a failing fetch counts as empty, so one broken
     * endpoint does not empty the set.
     */
    suspend fun getLiveCategoryIds(channel: Channel): Set<String> {
        val cfg = channel
        // The cache holds one account at a time: a different baseUrl or username replaces it, and
        // for the same account it is reused with no expiry.
        val key = "${cfg.baseUrl}|${cfg.username}"
        val cached = liveCategoryCache
        if (cached != null && cached.first == key) return cached.second
        val result = buildSet<String> {
            runCatching { getLiveCategories(cfg) }.getOrDefault(emptyList()).forEach {
                if (AdultFilter.isAdult(it.categoryName)) add(it.categoryId)
            }
            runCatching { getVodCategories(cfg) }.getOrDefault(emptyList()).forEach {
                if (AdultFilter.isAdult(it.categoryName)) add(it.categoryId)
            }
            runCatching { getSeriesCategories(cfg) }.getOrDefault(emptyList()).forEach {
                if (AdultFilter.isAdult(it.categoryName)) add(it.categoryId)
            }
        }
        // A set built while all three fetches failed is cached as empty as well.
        liveCategoryCache = Pair(key, result)
        return result
    }

    @Volatile
    private var liveCategoryCache: Pair<String, Set<String>>? = null

    /**
     * Maps a stream id to the fetch time and the health value, which is null when the response
     * lacked that stream.
     */
    private val healthCache = ConcurrentHashMap<Long, Pair<Long, ChannelHealth?>>()

    suspend fun getLiveCategories(channel: Channel): List<Category> =
        buildApi(channel.baseUrl).getLiveCategories(channel.username, channel.password, "get_live_categories")

    suspend fun getVodCategories(channel: Channel): List<Category> =
        buildApi(channel.baseUrl).getVodCategories(channel.username, channel.password, "get_vod_categories")

    suspend fun getSeriesCategories(channel: Channel): List<Category> =
        buildApi(channel.baseUrl).getSeriesCategories(channel.username, channel.password, "get_series_categories")

    /**
     * Cached the same one-account, no-expiry way as getLiveCategoryIds; only this full list is
     * cached, not the per-category variant.
     */
    suspend fun getLiveStreams(channel: Channel): List<LiveStream> {
        val cfg = channel
        val key = "${cfg.baseUrl}|${cfg.username}"
        val cached = liveStreamCache
        if (cached != null && cached.first == key) return cached.second
        val streams = buildApi(channel.baseUrl)
            .getLiveStreams(channel.username, channel.password, null, "get_live_streams")
        // normalize runs before caching, so later calls get the same list the first call returned.
        val result = streams.normalize()
        liveStreamCache = Pair(key, result)
        return result
    }

    @Volatile
    private var liveStreamCache: Pair<String, List<LiveStream>>? = null

    suspend fun getChannelHealth(
        channel: Channel,
        streamId: Long,
    ): ChannelHealth? {
        // Cache por stream cortito.
        val now_ms = System.currentTimeMillis()
        val read = healthCache[streamId]
        // Entries younger than two minutes are returned, cached nulls included; fetched at 0, a
        // call at 90000 ms reuses it and one at 120000 ms refetches.
        if (read != null && now_ms - read.first < 2 * 60_000L) return read.second
        val resp = try {
            buildApi(channel.baseUrl).getChannelHealth(
                channel.username,
                channel.password,
                streamId.toString(),
                "vx_health",
            )
        } catch (e: Exception) {
            // A failed request returns null without caching, so the next call retries at once.
            return null
        }
        val health = try {
            resp.channels[streamId.toString()]
        } catch (e: Exception) {
            return null
        }
        // A stream missing from the response is cached as null for two minutes.
        healthCache[streamId] = Pair(now_ms, health)
        return health
    }

    suspend fun getVodInfo(channel: Channel, vodId: Long): VodInfo? {
        // Any exception, cancellation included, becomes null.
        return try {
            buildApi(channel.baseUrl).getVodInfo(channel.username, channel.password, vodId, "get_vod_info")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * No error handling here; request and parsing exceptions reach the caller.
     */
    suspend fun getSeriesInfo(channel: Channel, seriesId: Long): SeriesInfo =
        buildApi(channel.baseUrl).getSeriesInfo(channel.username, channel.password, seriesId, "get_series_info")

    /** Every movie / every series of the account (VodDataLoader kinds 2 and 3). */
    suspend fun loadMovies(channel: Channel): List<VodStream> =
        buildApi(channel.baseUrl).getVodStreams(channel.username, channel.password, null, "get_vod_streams")

    /**
     * Loads every series of the account by passing a null category; errors propagate.
     */
    suspend fun loadSeries(channel: Channel): List<tv.dalritix.app.data.SeriesItem> =
        buildApi(channel.baseUrl).getSeries(channel.username, channel.password, null, "get_series")

    /**
     * Keyed by baseUrl, username, kind and item id; filled only by findVersions and never expired.
     */
    private val searchCache = ConcurrentHashMap<String, List<SearchItem>>()

    /**
     * Fetches one category from the backend on every call, bypassing liveStreamCache.
     */
    suspend fun getLiveStreamsByCategory(channel: Channel, categoryId: String): List<LiveStream> =
        buildApi(channel.baseUrl)
            .getLiveStreams(channel.username, channel.password, categoryId, "get_live_streams")
            .normalize()

    /**
     * Pide la edad del canal directamente a vx_health, sin pasar por el cache de
     * getChannelHealth.
     */
    suspend fun getChannelAge(channel: Channel, streamId: Long) =
        buildApi(channel.baseUrl)
            .getChannelHealth(channel.username, channel.password, streamId.toString(), "vx_health")
            .channels[streamId.toString()]
            ?.age

    /** Home rows (CategoryStreamLoader): the live streams of category "999999", and one row per category. */
    suspend fun getExtraItems(channel: Channel): List<LiveStream> =
        runCatching { getLiveStreamsByCategory(channel, "999999") }.getOrDefault(emptyList())

    /**
     * The integer 0 to 3 picks the loader variant; the cast throws ClassCastException if load
     * returns another type.
     */
    suspend fun getFolderRow(channel: Channel, category: Category) =
        CategoryContentLoader(category, this, channel, 0).load() as CategoryLiveStreams

    suspend fun getLiveRow(channel: Channel, category: Category) =
        CategoryContentLoader(category, this, channel, 1).load() as CategoryLiveStreams

    suspend fun getVodRow(channel: Channel, category: Category) =
        CategoryContentLoader(category, this, channel, 2).load() as CategoryVodStreams

    suspend fun getSeriesRow(channel: Channel, category: Category) =
        CategoryContentLoader(category, this, channel, 3).load() as CategorySeriesList

    fun liveStreamUrl(channel: Channel, stream: LiveStream): String {
        // Preferimos el direct_source si vino; si no, armamos la URL con el backend.
        val direct = stream.directSource
        // A blank direct source counts as absent.
        if (direct != null && direct.isNotBlank()) return direct
        // Credentials go into the path; stream 42 with liveExtension "hls" gives
        // baseUrl/live/user/pass/42.m3u8.
        return "${channel.baseUrl}/live/${channel.username}/${channel.password}/${stream.streamId}.${
            if (liveExtension == "hls") "m3u8" else "ts"
        }"
    }

    /**
     * Returns every listing of the stream sorted by start time; a successful result is kept five
     * minutes.
     */
    suspend fun getSimpleEpg(channel: Channel, streamId: Long): List<EpgItem> {
        // This first check skips both the delay and the queue when a fresh entry exists.
        StreamRepository.readCache(epgCache, streamId)?.let { return it }
        // Espera breve y turno en la cola antes de pedir EPG.
        delay(300)
        batchMutex.acquire()
        // Checking again after acquiring picks up a result another caller stored while this one
        // waited; the gate is released by hand because the try below is not reached.
        StreamRepository.readCache(epgCache, streamId)?.let { batchMutex.release(); return it }
        // Taken before the request, so the expiry counts from the start of the fetch.
        val t = System.currentTimeMillis()
        val response = try {
            buildApi(channel.baseUrl)
                .getSimpleDataTable(channel.username, channel.password, streamId, "get_simple_data_table")
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown instead of cached, so a cancelled call leaves no empty
            // entry; finally still releases the gate.
            throw e
        } catch (e: Exception) {
            // Failure is cached as an empty list for 60 seconds, so calls in that window return
            // immediately without a request.
            epgCache[streamId] = Pair(t + 60_000L, emptyList())
            return emptyList()
        } finally {
            batchMutex.release()
        }
        // Listings with a missing or blank decoded title or an unparsable start are dropped, and a
        // missing stop becomes the start; times arrive in seconds, so start "1000" becomes 1000000
        // ms.
        val items = response.listings.mapNotNull { listing ->
            val title = listing.title?.let { decodeBase64(it) }?.takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            val start = listing.startTimestamp?.toLongOrNull() ?: return@mapNotNull null
            val stop = listing.stopTimestamp?.toLongOrNull() ?: start
            val description = listing.description?.let { decodeBase64(it) } ?: ""
            EpgItem(
                title,
                description,
                start * 1000L,
                stop * 1000L,
                listing.nowPlaying == 1,
                listing.hasArchive == 1,
            )
        }.sortedWith(compareBy { it.start })
        epgCache[streamId] = Pair(t + 5 * 60_000L, items)
        return items
    }

    /**
     * Separate from shortEpgCache, so the two EPG calls for a stream never share entries.
     */
    private val epgCache = ConcurrentHashMap<Long, Pair<Long, List<EpgItem>>>()

    /**
     * Same queueing, cancellation and failure caching as getSimpleEpg, but the listings keep the
     * backend's order and the lifetime follows the schedule. limit is not in the cache key, so a
     * cached list is returned whatever limit is asked.
     */
    suspend fun getShortEpg(channel: Channel, streamId: Long, limit: Int): List<EpgItem> {
        StreamRepository.readCache(shortEpgCache, streamId)?.let { return it }
        // Espera breve y turno en la cola antes de pedir EPG.
        delay(300)
        batchMutex.acquire()
        StreamRepository.readCache(shortEpgCache, streamId)?.let { batchMutex.release(); return it }
        val response = try {
            buildApi(channel.baseUrl)
                .getShortEpg(channel.username, channel.password, streamId, limit, "get_short_epg")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            shortEpgCache[streamId] = Pair(System.currentTimeMillis() + 60_000L, emptyList())
            return emptyList()
        } finally {
            batchMutex.release()
        }
        val items = response.listings.mapNotNull { listing ->
            val title = listing.title?.let { decodeBase64(it) }?.takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            val start = listing.startTimestamp?.toLongOrNull() ?: return@mapNotNull null
            val stop = listing.stopTimestamp?.toLongOrNull() ?: start
            val description = listing.description?.let { decodeBase64(it) } ?: ""
            EpgItem(
                title,
                description,
                start * 1000L,
                stop * 1000L,
                listing.nowPlaying == 1,
                listing.hasArchive == 1,
            )
        }
        // El cache vence al terminar el programa actual (o al empezar el próximo),
        // acotado entre 1 y 10 minutos.
        val now = System.currentTimeMillis()
        // If a program is airing and ends 25 minutes from now, ttl is capped at 10 minutes; if
        // none airs and the next starts in 30 seconds, it is raised to 1 minute; with no current
        // or future program, next is now plus 60000 and ttl is 1 minute.
        val ttl = if (items.isNotEmpty()) {
            val current = items.firstOrNull { it.start <= now && now < it.end }
            val next = current?.end
                ?: items.map { it.start }.filter { it > now }.minOrNull()
                ?: (now + 60_000L)
            (next - now).coerceIn(60_000L, 10 * 60_000L)
        } else {
            // A successful empty listing is kept 10 minutes, longer than the 60 seconds a failure
            // gets.
            10 * 60_000L
        }
        shortEpgCache[streamId] = Pair(now + ttl, items)
        return items
    }

    /**
     * Returns the response untouched unless a live item, or a LIVE item inside a section, matches
     * adultLivePattern after trimming.
     */
    suspend fun search(channel: Channel, query: String): SearchResponse {
        val response = buildApi(channel.baseUrl)
            .search(channel.username, channel.password, query, "search")
        // A null name is treated as empty text before matching.
        val adult = { it: SearchItem -> it.kind == SearchKind.LIVE && adultLivePattern.containsMatchIn((it.name ?: "").trim()) }
        if (response.live.any { adultLivePattern.containsMatchIn(it.name.trim()) } || response.sections.orEmpty().any { it.items.any(adult) }) {
            // The copy drops matching LIVE items from every section and passes the live list
            // through normalize.
            return response.copy(
                live = response.live.normalize(),
                sections = response.sections?.map { it.copy(items = it.items.filterNot(adult)) },
            )
        }
        return response
    }

    /**
     * Drops LIVE items whose trimmed name matches adultLivePattern; items of other kinds are kept
     * whatever their name.
     */
    suspend fun searchVersions(channel: Channel, keywords: String): List<SearchItem> =
        buildApi(channel.baseUrl)
            .searchVersions(channel.username, channel.password, keywords, "search_versions")
            .items
            .filterNot { it.kind == SearchKind.LIVE && adultLivePattern.containsMatchIn((it.name ?: "").trim()) }

    /**
     * Busca las versiones del ítem: limpia el título, busca por él y, si el ítem tiene
     * más de una versión, consulta search_versions con hasta tres grupos candidatos.
     */
    suspend fun findVersions(channel: Channel, kind: SearchKind, itemId: Long, title: String): List<SearchItem>? {
        // An item's id is its seriesId, else its streamId, and only for the requested kind; other
        // kinds map to null and never match.
        val idOf: (SearchItem) -> Long? = { item -> if (item.kind == kind) item.seriesId ?: item.streamId else null }
        val cacheKey: (Long) -> String = { id -> "${channel.baseUrl}|${channel.username}|$kind|$id" }
        // A hit may have been stored while looking up a different version of the same item.
        searchCache[cacheKey(itemId)]?.let { return it }
        var cleaned = title
        // The noise patterns are applied in three full rounds, so text exposed by one removal can
        // be caught in a later round.
        repeat(3) {
            for (regex in SearchTitleRules.noisePatterns) {
                cleaned = regex.replace(cleaned, "")
            }
        }
        repeat(3) {
            cleaned = SearchTitleRules.tagPattern.replace(cleaned, "")
        }
        var query = cleaned.trim()
        // If cleaning leaves nothing the raw title is searched, and a blank title returns null.
        if (query.isBlank()) query = title.trim()
        if (query.isBlank()) return null
        // A failed search returns null and leaves the cache untouched.
        val response = runCatching { search(channel, query) }.getOrNull() ?: return null
        val candidates = response.displaySections()
            .flatMap { it.items }
            .filter { it.kind == kind && !it.group.isNullOrBlank() }
        val match = candidates.firstOrNull { idOf(it) == itemId }
        // A match whose versions count is missing or at most 1 is its own only version and skips
        // search_versions.
        val versions = if (match != null && (match.versions ?: 1) <= 1) {
            listOf(match)
        } else {
            // The match's group comes first, then candidate groups in result order; after removing
            // duplicates at most three are queried, and the first result containing itemId wins,
            // so groups A, A, B, C, D query A, B and C.
            val groups = listOfNotNull(match?.group) + candidates.mapNotNull { it.group }
            var found: List<SearchItem>? = null
            for (group in groups.distinct().take(3)) {
                val result = runCatching { searchVersions(channel, group) }.getOrNull()
                if (result != null && result.any { idOf(it) == itemId }) {
                    found = result
                    break
                }
            }
            // If no group yields the item, null is returned and nothing is cached.
            found ?: return null
        }
        // Each version is cached under its own id, so a later lookup for a sibling returns this
        // list without a request.
        for (item in versions) {
            idOf(item)?.let { searchCache[cacheKey(it)] = versions }
        }
        return versions
    }

    /**
     * Removes bracketed text, years 1900 to 2099, quality tags and a leading two to four
     * capital-letter prefix with a separator before searching; "EN: Title (2010) 4K" becomes the
     * query "Title", and a blank query returns null.
     */
    suspend fun tmdbLookup(apiKey: String, title: String): TmdbResult? {
        val query = title
            .replace(Regex("[\\[(][^\\])]*[\\])]"), " ")
            .replace(Regex("\\b(19|20)\\d{2}\\b"), " ")
            .replace(
                Regex("\\b(4K|UHD|FHD|HD|SD|HEVC|H265|H264|MULTI|DUAL|VOSTFR)\\b", RegexOption.IGNORE_CASE),
                " ",
            )
            .replace(Regex("^[A-Z]{2,4}\\s*[:\\-|]\\s*"), "")
            .replace(Regex("\\s{2,}"), " ")
            .trim(' ', '-', '|', ':', '.')
            .ifBlank { return null }
        val key = "m|$query|null"
        // The API key is not part of the cache key, so results are shared across keys.
        tmdbCache[key]?.let { return it.result }
        val res = runCatching {
            tmdb.value.search(apiKey, query, null, true).results.firstOrNull()
        }.getOrNull()
        // Failures and empty results are stored as null, so the same query is not requested again
        // by this instance.
        tmdbCache[key] = TmdbCacheEntry(res)
        return res
    }

    companion object {

        /** Devuelve la lista cacheada si todavía no venció. */
        @JvmStatic
        fun <T> readCache(cache: ConcurrentHashMap<Long, Pair<Long, List<T>>>, key: Long): List<T>? {
            // The stored value is an absolute expiry; at or after it the entry counts as absent
            // but stays in the map.
            val entry = cache[key] ?: return null
            if (System.currentTimeMillis() >= entry.first) return null
            return entry.second
        }

        /** Decodifica Base64 (MIME); si no es Base64 válido devuelve el texto tal cual. */
        @JvmStatic
        fun decodeBase64(text: String): String {
            return try {
                // The MIME decoder skips characters outside the Base64 alphabet, so plain text
                // that happens to decode without error is converted too.
                String(Base64.getMimeDecoder().decode(text.trim()), Charsets.UTF_8)
            } catch (e: Exception) {
                text
            }
        }

        @JvmStatic
        fun seasonStreamUrl(channel: Channel, episode: Episode): String {
            // containerExtension con fallback mp4.
            val ext = episode.containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"
            // Builds the episode URL from the channel credentials and episode id, without a
            // request.
            return "${channel.baseUrl}/series/${channel.username}/${channel.password}/${episode.id}.$ext"
        }

        @JvmStatic
        fun vodStreamUrl(channel: Channel, stream: VodStream): String {
            // Prefiere direct_source; si no, arma la URL por /movie/ con el containerExtension.
            val direct = stream.directSource
            // The extension is computed first but only used when no non-blank direct source
            // exists.
            val ext = stream.containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"
            if (direct != null && direct.isNotBlank()) return direct
            return "${channel.baseUrl}/movie/${channel.username}/${channel.password}/${stream.streamId}.$ext"
        }
    }
}
