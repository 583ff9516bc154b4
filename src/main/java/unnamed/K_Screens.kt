package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

/** SeriesDetailContent in lowered form: the source-level screen in its own restart group, playing through the player. */
fun SeriesDetailContent(account: Channel, repository: StreamRepository, item: SeriesItem, player: ThemeConfig, onBack: () -> Any?,
                        composer: Composer, changed: Int) {
    composer.startRestartGroup(-1930171552)
    SeriesDetailContent(account, repository, item, { url, title, live, key, art -> player.play(url, title, live, key, art) }, { onBack() })
    composer.endRestartGroup()?.updateBlock = SeriesDetailRestart(account, repository, item, player, onBack, changed)
}

class SeriesDetailRestart(private val account: Channel, private val repository: StreamRepository, private val item: SeriesItem,
                          private val player: ThemeConfig, private val onBack: () -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        SeriesDetailContent(account, repository, item, player, onBack, composer, updateChangedFlags(changed or 1))
}

/**
 * The favourites tab: continue watching (progress records), favourite channels and my list (movies and
 * series); a row opens its item, Remove takes it off its list.
 */
fun FavoritesContent(host: Channel, repository: StreamRepository, theme: ThemeConfig, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1187546027)
    val prefs = AppServices.get().settings()
    val progress = prefs.progress.collectAsState(emptyList()).value
    val favorites = prefs.favorites.collectAsState(emptyList()).value
    val opened = remember { mutableStateOf<DataRequest?>(null) }
    val scope = rememberCoroutineScope()
    val open = opened.value
    when (open?.kind) {
        ContentKind.MOVIE -> MovieDetailScreen(host, repository, VodStream(open.id.toLong(), open.name, open.coverUrl), theme,
            { opened.value = null }, composer, 0)
        ContentKind.SERIES -> SeriesDetailContent(host, repository, SeriesItem(open.id.toLong(), open.name, open.coverUrl), theme,
            { opened.value = null }, composer, 0)
        else -> LazyColumn(Modifier.fillMaxSize().padding(24.dp)) {
            item(null, null) { _, _, _ -> Text("Continue watching", color = Palette.text) }
            items(progress) { record ->
                Row {
                    Button({ theme.play(record.url, record.title, false, record.id, record.poster) }) { Text(record.title) }
                    Button({ scope.launch { prefs.storeValue(record.id) } }) { Text("Remove") }
                }
            }
            for ((title, kinds) in listOf("Favourite channels" to listOf(ContentKind.LIVE), "My list" to listOf(ContentKind.MOVIE, ContentKind.SERIES))) {
                item(null, null) { _, _, _ -> Text(title, color = Palette.text) }
                items(favorites.filter { it.kind in kinds }) { entry ->
                    Row {
                        Button({
                            if (entry.kind != ContentKind.LIVE) opened.value = entry
                            else theme.play(repository.liveStreamUrl(host, LiveStream(entry.id.toLong(), entry.name, entry.logoUrl)), entry.name, true, null, entry.logoUrl)
                        }) { Text(entry.name) }
                        Button({ scope.launch { prefs.removeFavorite(entry) } }) { Text("Remove") }
                    }
                }
            }
        }
    }
    composer.endRestartGroup()?.updateBlock = FavoritesRestart(host, repository, theme, changed)
}

class FavoritesRestart(private val host: Channel, private val repository: StreamRepository, private val theme: ThemeConfig, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FavoritesContent(host, repository, theme, composer, updateChangedFlags(changed or 1))
}
