/*
 * Builds the favourites tab and a series-detail entry point on top of Compose. SeriesDetailContent
 * adapts a ThemeConfig into the play and back callbacks of the source-level overload.
 * FavoritesContent collects progress and favourites from the settings store and keeps two pieces
 * of remembered state: the entry that is opened and the entry waiting for removal. An opened movie
 * or series replaces the whole list with its detail screen, and clearing it brings the list back.
 * Both functions attach a restart class when their group ends, so Compose can call them again with
 * the same arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

/** SeriesDetailContent in lowered form: the source-level screen in its own restart group, playing through the player. */
fun SeriesDetailContent(account: Channel, repository: StreamRepository, item: SeriesItem, player: ThemeConfig, onBack: () -> Any?,
                        composer: Composer, changed: Int) {
    composer.startRestartGroup(-1930171552)
    // Calls the other overload. Each play request's five values are forwarded straight to
    // player.play, and onBack is wrapped in a fresh lambda.
    SeriesDetailContent(account, repository, item, { url, title, live, key, art -> player.play(url, title, live, key, art) }, { onBack() })
    // The safe call skips attaching the restart block whenever endRestartGroup returns null.
    composer.endRestartGroup()?.updateBlock = SeriesDetailRestart(account, repository, item, player, onBack, changed)
}

class SeriesDetailRestart(private val account: Channel, private val repository: StreamRepository, private val item: SeriesItem,
                          private val player: ThemeConfig, private val onBack: () -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        SeriesDetailContent(account, repository, item, player, onBack, composer, updateChangedFlags(changed or 1))
}

/**
 * The favourites tab: continue watching (progress records), then the favourite channels and the movies
 * and series (ScreenContent 13 and 14); a channel plays with the favourite channels as its zapping queue
 * (LiveStreamTask 0), a movie or series opens; Remove (of any entry) asks first (ActionTask 0 removes, 1 keeps).
 */
fun FavoritesContent(host: Channel, repository: StreamRepository, theme: ThemeConfig, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1187546027)
    val prefs = AppServices.get().settings()
    // Both flows start from an empty list, so the first frame shows no rows until the store emits.
    val progress = prefs.progress.collectAsState(emptyList()).value
    val favorites = prefs.favorites.collectAsState(emptyList()).value
    val opened = remember { mutableStateOf<DataRequest?>(null) }
    // Holds either a progress record or a favourite. Any non-null value shows the confirmation
    // dialog above the list.
    val removing = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    val open = opened.value
    when (open?.kind) {
        // The movie is rebuilt from the favourite's id, name and cover, with the id converted by
        // toLong. Its back action clears opened so the list returns.
        ContentKind.MOVIE -> MovieDetailScreen(host, repository, VodStream(open.id.toLong(), open.name, open.coverUrl), theme,
            { opened.value = null }, composer, 0)
        ContentKind.SERIES -> SeriesDetailContent(host, repository, SeriesItem(open.id.toLong(), open.name, open.coverUrl), theme,
            { opened.value = null }, composer, 0)
        else -> {
            // Only LIVE favourites are kept here. The copy serves both as the second section's
            // rows and as the queue handed to LiveStreamTask.
            val channels = ArrayList(favorites.filter { it.kind == ContentKind.LIVE })
            val pending = removing.value
            if (pending != null) {
                val answer = object : ConfirmListener {
                    override fun onConfirm() {
                        // A ChannelInfo is removed by its id through storeValue, and anything else
                        // is treated as a DataRequest. The dialog is cleared without waiting for
                        // the launched write.
                        scope.launch { if (pending is ChannelInfo) prefs.storeValue(pending.id) else prefs.removeFavorite(pending as DataRequest) }
                        removing.value = null
                    }
                    override fun onCancel() { removing.value = null }
                }
                // Dismissing outside the buttons runs the same keep task as Cancel. The title
                // shows a record's title or a favourite's name.
                AndroidAlertDialog_androidKt.AlertDialog(ActionTask(answer, 1), dialogButton(ActionTask(answer, 0), 5), null, dialogButton(ActionTask(answer, 1), 6),
                    null, ComposableLambda(-1187546020, true) { _: Composer, _: Int -> Text(if (pending is ChannelInfo) pending.title else (pending as DataRequest).name) }, null, Palette.background, 0L, 0L, 0L, null, composer, 0, 0)
            }
            LazyColumn(Modifier.fillMaxSize().padding(24.dp)) {
                item(null, null) { _, _, _ -> Text("Continue watching", color = Palette.text) }
                items(progress) { record ->
                    Row {
                        /**
                         * A progress record is always played as non-live, with its id as the key
                         * and its poster as art.
                         */
                        Button({ theme.play(record.url, record.title, false, record.id, record.poster) }) { Text(record.title) }
                        Button({ removing.value = record }) { Text("Remove") }
                    }
                }
                // Pairs each ScreenContent header code with its entries. Code 13 takes the live
                // channels, and 14 takes every other kind.
                for ((header, entries) in listOf(13 to channels, 14 to favorites.filter { it.kind != ContentKind.LIVE })) {
                    // Each header gets its own key by subtracting its code from a base; for
                    // example, 13 gives -1187546013.
                    item(null, null, ComposableLambda(-1187546000 - header, true, ScreenContent(header.toByte())))
                    items(entries) { entry ->
                        Row {
                            Button({
                                // Non-live entries open in place through opened, while a live
                                // entry starts playback at once with the full channel list.
                                if (entry.kind != ContentKind.LIVE) opened.value = entry
                                else LiveStreamTask(channels, host, repository, entry, theme, 0).invoke()
                            }) { Text(entry.name) }
                            Button({ removing.value = entry }) { Text("Remove") }
                        }
                    }
                }
            }
        }
    }
    // The block is attached after all three branches, so whichever view was shown restarts through
    // this same function.
    composer.endRestartGroup()?.updateBlock = FavoritesRestart(host, repository, theme, changed)
}

/** A dialog button labelled by ScreenContent (5 "Remove", 6 "Cancel"); a click runs its ActionTask. */
private fun dialogButton(action: ActionTask, label: Int) = ComposableLambda(-1187546010 - label, true) { c: Composer, _: Int ->
    ButtonKt.TextButton({ action.invoke() }, null, true, null, null, null, ComposableLambda(-1187546030 - label, true, ScreenContent(label.toByte())), c, 0)
}

class FavoritesRestart(private val host: Channel, private val repository: StreamRepository, private val theme: ThemeConfig, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * Reruns FavoritesContent with the captured host, repository and theme. The opened and
     * removing state survive because they are remembered.
     */
    override fun invoke(composer: Composer, force: Int) = FavoritesContent(host, repository, theme, composer, updateChangedFlags(changed or 1))
}
