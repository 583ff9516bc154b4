/*
 * Chooses and draws the signed-in start screen, and builds Home's scrolling list of rows. The rows
 * come from flows that CategoryStreamLoader fills in one effect per host, alongside the settings
 * flows for favourites, progress and whether on-demand rows show. Local boolean states (search,
 * favourites, settings) and the opened entry pick which single page replaces the list; the top
 * bar's callbacks and the tiles write those states. Each row helper adds a header item and then a
 * horizontal row, so every section is two items of the same LazyColumn.
 */
package unnamed

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SeriesItem

/**
 * The signed-in start: Home when the stored start screen is "home", else the shell (TabContent), which
 * opens on its tab. Home's "Live TV" opens the shell; back on the shell's Live TV (which TabContent lets
 * through) returns to Home.
 */
fun StartScreen(host: Channel, theme: ThemeConfig, signOut: FlowSource) {
    // Until the start-screen setting emits, the collected value is its null initial, so nothing is
    // composed.
    val start = AppServices.get().settings().startScreen.collectAsState(null).value ?: return
    key("start") {
        // Seeded once from the first start value; a later change to the setting does not move an
        // already shown screen between Home and the shell.
        val inShell = remember { mutableStateOf(start != "home") }
        // Enabled only when Home is the start screen and the shell is showing, so with any other
        // start, back is left to the shell and the system.
        BackHandler(start == "home" && inShell.value) { inShell.value = false }
        if (inShell.value) key("shell") { TabContent(host, theme, signOut, currentComposer, 0) }
        else key("home") { HomeScreen(host, AppServices.get().repository(), theme, FlowSource { inShell.value = true }, signOut, currentComposer, 0) }
    }
}

/**
 * Home: the top bar (ComposableCallbacks 5: Search opens SearchPage, Favorites the favourites, Settings the
 * settings, each until back; Exit finishes the activity), then rows from CategoryStreamLoader for the account
 * (live favourites, channels on now, the provider's own channels, folder and category rows, then movie and
 * series rows unless "Show movies & series on Home" is off), then the "Continue watching" and "Your favorites"
 * sections. A channel plays with its row as the zapping queue, a movie plays, a series opens its detail.
 */
fun HomeScreen(host: Channel, repository: StreamRepository, theme: ThemeConfig, onOpenShell: FlowSource, signOut: FlowSource, composer: Composer, changed: Int) {
    // Paired with the endRestartGroup call at the end, whose update block redraws Home with the
    // same arguments.
    composer.startRestartGroup(-1906354712)
    val prefs = AppServices.get().settings()
    val extra = remember { MutableStateFlow<List<*>>(emptyList<LiveStream>()) }
    val byId = remember { MutableStateFlow<Map<Long, LiveStream>>(emptyMap()) }
    val unique = remember { MutableStateFlow<List<LiveStream>>(emptyList()) }
    val folders = remember { MutableStateFlow<List<CategoryLiveStreams>>(emptyList()) }
    val live = remember { MutableStateFlow<List<CategoryLiveStreams>>(emptyList()) }
    val vod = remember { MutableStateFlow<List<VodCategoryRow>>(emptyList()) }
    val series = remember { MutableStateFlow<List<SeriesCategoryRow>>(emptyList()) }
    // Keyed on host: a new account cancels the running load and starts another one.
    LaunchedEffect(host) {
        // Hidden keys are read once per load, as a snapshot of the setting's first value.
        val hidden = MutableStateFlow(prefs.hiddenKeys.first())
        // A failing load is swallowed, and the rows keep what they held, which at first is
        // nothing.
        runCatching { CategoryStreamLoader(repository, host, hidden, extra, byId, unique, folders, live, vod, series)(this) }
    }
    val extraState = extra.collectAsState(emptyList<LiveStream>())
    val uniqueState = unique.collectAsState(emptyList())
    val streamsById = byId.collectAsState(emptyMap()).value
    val vodOnHome = prefs.vodOnHome.collectAsState(true).value
    val favorites = prefs.favorites.collectAsState(emptyList()).value
    val progress = prefs.progress.collectAsState(emptyList()).value
    // Rebuilt when favourites or loaded streams change. A live favourite missing from the map
    // still shows, built from its saved id, name and logo. Ids must parse as Long.
    val liveFavorites = remember(favorites, streamsById) {
        mutableStateOf(favorites.filter { it.kind == ContentKind.LIVE }.map { streamsById[it.id.toLong()] ?: LiveStream(it.id.toLong(), it.name, it.logoUrl) })
    }
    // Holds the series tile a user picked; the detail page's back sets it to null again.
    val opened = remember { mutableStateOf<Any?>(null) }
    val searchShown = remember { mutableStateOf(false) }
    val settingsShown = remember { mutableStateOf(false) }
    val favoritesShown = remember { mutableStateOf(false) }
    // The context must be an Activity, for Exit.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    val open = opened.value as DataRequest?
    if (searchShown.value) {
        // Pages win in this order: search, favourites, settings, series detail, then the Home
        // list. Search closes through its own callback, not a BackHandler here.
        CollectionsUtil.SearchPage(host, repository, theme, { searchShown.value = false }, composer, 0)
    } else if (favoritesShown.value) {
        // Registered only while this branch is composed, so back closes favourites before anything
        // else sees it.
        BackHandler { favoritesShown.value = false }
        FavoritesContent(host, repository, theme, composer, 0)
    } else if (settingsShown.value) {
        BackHandler { settingsShown.value = false }
        SettingsScreen(signOut, composer, 0)
    } else if (open != null) {
        // The detail page gets a SeriesItem built from the picked entry's id, name and cover.
        SeriesDetailContent(host, repository, SeriesItem(open.id.toLong(), open.name, open.coverUrl), theme, { opened.value = null }, composer, 0)
    } else Column {
        // The three flags are handed over as states, so a top-bar button flips one and the next
        // recomposition takes the matching branch above.
        ComposableLambda(-1906354690, true, ComposableCallbacks(FlowSource { activity.finish() }, searchShown, settingsShown, favoritesShown as Any, 5))
            .invoke(composer, 0)
        // Only movie progress is kept, and the prefix is stripped: "movie:42" becomes a MOVIE
        // request with id "42".
        val continueWatching = ArrayList(progress.filter { it.id.startsWith("movie:") }
            .map { DataRequest(ContentKind.MOVIE, it.id.removePrefix("movie:"), it.title, it.poster, null, null) })
        // Live favourites are left out here because they already have their own channel row.
        val yourFavorites = ArrayList(favorites.filter { it.kind != ContentKind.LIVE })
        LazyColumn {
            // The Live TV tab leads the list; its click runs onOpenShell.
            item(null, null) { _, c, _ -> CollectionsUtil.SectionTab(ContentType.LIVE, false, Modifier, onOpenShell, c, 0) }
            // Each row passes its own state to LiveStreamTask along with the clicked stream.
            channelRow(7, liveFavorites.value, host, repository, theme) { LiveStreamTask(host, theme, repository, it, liveFavorites) }
            channelRow(8, uniqueState.value, host, repository, theme) { LiveStreamTask(host, theme, repository, it, uniqueState) }
            @Suppress("UNCHECKED_CAST")
            channelRow(9, extraState.value as List<LiveStream>, host, repository, theme) { LiveStreamTask(host, theme, repository, it, extraState) }
            // Folder rows come first, tagged 1, then live category rows, tagged 0; the tag goes to
            // LiveStreamHandler.
            val rows = folders.value.map { it to 1.toByte() } + live.value.map { it to 0.toByte() }
            // A single header (case 10) sits above all of these rows and appears only if at least
            // one row exists.
            if (rows.isNotEmpty()) item(null, null, ComposableLambda(-1906354710, false, ScreenContent(10.toByte())))
            for ((row, kind) in rows) {
                item(null, null) { _, _, _ -> Text(row.name, color = Palette.text) }
                item(null, null) { _, c, _ ->
                    val handler = LiveStreamHandler(kind, theme, row, host, repository)
                    // The handler is built per row; a tile's click calls it with that tile's
                    // stream.
                    LazyRow { items(row.streams) { s -> CollectionsUtil.LiveStreamRow(s, host, repository, Modifier, FlowSource { handler(s) }, c, 0) } }
                }
            }
            // Read as true until the setting loads.
            if (vodOnHome) {
                // Movie tiles become MOVIE requests keyed by the stream id as text; series tiles
                // below use the series id.
                for (row in vod.value) tileRow(PlayerLambda(row, 3), ArrayList(row.items.map { DataRequest(ContentKind.MOVIE, it.streamId.toString(), it.name, it.streamIcon, null, null) }),
                    host, repository, theme, prefs, scope, opened)
                for (row in series.value) tileRow(PlayerLambda(row, 4), ArrayList(row.items.map { DataRequest(ContentKind.SERIES, it.seriesId.toString(), it.name, it.cover, null, null) }),
                    host, repository, theme, prefs, scope, opened)
            }
            // The continue-watching and favourites sections are appended last.
            SearchResultsBuilder(continueWatching, yourFavorites, host, repository, theme, scope, prefs, opened).invoke(this)
        }
    }
    // The update block is set only when endRestartGroup returns a scope.
    composer.endRestartGroup()?.updateBlock = HomeRestart(host, repository, theme, onOpenShell, signOut, changed)
}

/** A channel row under its ScreenContent header (cases 7-10); left out while empty. */
private fun androidx.compose.foundation.lazy.LazyListScope.channelRow(header: Int, streams: List<LiveStream>, host: Channel, repository: StreamRepository,
                                                                    theme: ThemeConfig, onClick: (LiveStream) -> LiveStreamTask) {
    // An empty row adds neither a header nor a row.
    if (streams.isEmpty()) return
    // The group key is offset by the header number: header 8 gives -1906354708.
    item(null, null, ComposableLambda(-1906354700 - header, false, ScreenContent(header.toByte())))
    item(null, null) { _, c, _ ->
        LazyRow { items(streams) { s -> CollectionsUtil.LiveStreamRow(s, host, repository, Modifier, FlowSource { onClick(s)() }, c, 0) } }
    }
}

/** A movie or series row: its header ("<category> · On demand", PlayerLambda 3 / 4), then ItemContentFactory tiles. */
private fun androidx.compose.foundation.lazy.LazyListScope.tileRow(header: PlayerLambda, tiles: ArrayList<DataRequest>, host: Channel, repository: StreamRepository,
                                                                 theme: ThemeConfig, prefs: AppStateRepository, scope: kotlinx.coroutines.CoroutineScope,
                                                                 opened: MutableState<Any?>) {
    // The header lambda is the row's PlayerLambda (3 movies, 4 series).
    item(null, null, ComposableLambda(-1906354680, true, header))
    item(null, null) { _, _, _ ->
        LazyRow { items(tiles.size, null, { null }, ComposableLambda(-1117249557, true, ItemContentFactory(tiles, scope, prefs, theme, repository, host, opened))) }
    }
}

/**
 * Captures HomeScreen's arguments so the restart can call it again unchanged.
 */
class HomeRestart(private val host: Channel, private val repository: StreamRepository, private val theme: ThemeConfig, private val onOpenShell: FlowSource,
                  private val signOut: FlowSource, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of the stored flags before updateChangedFlags; the force argument is not
     * read.
     */
    override fun invoke(composer: Composer, force: Int) = HomeScreen(host, repository, theme, onOpenShell, signOut, composer, updateChangedFlags(changed or 1))
}
