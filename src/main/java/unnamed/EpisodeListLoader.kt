/*
 * Loads live streams and series episodes from a StreamRepository and passes the results to
 * observable values, a playlist launcher or a play callback. It also turns change notifications
 * from a content observer into emitted animator duration scale values. loadItems and loadEpisodes
 * both absorb request failures, so a failed load shows up as an empty list or as nothing played.
 * observeContent keeps its observer registered only while it iterates the change channel.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SeriesInfo
import java.util.ArrayList
import java.util.TreeMap
import kotlin.coroutines.cancellation.CancellationException

class EpisodeListLoader {

    suspend fun loadItems(
        category: ObservableValue<Category?>,
        loading: ObservableValue<Boolean>,
        result: ObservableValue<List<LiveStream>>,
        actions: StreamRepository,
        channel: ServerAccount
    ) {
        // Without a selected category nothing runs, and the loading flag is left as it was.
        val cat = category.value ?: return
        loading.value = true
        // "__all__" selects every item instead of a single category
        val list = try {
            if (cat.categoryId == "__all__") actions.getLiveStreams(channel)
            else actions.getLiveStreamsByCategory(channel, cat.categoryId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; any other failure becomes an empty
            // list, which is published like a normal result.
            throw e
        } catch (e: Throwable) { emptyList() }
        result.value = list
        loading.value = false
    }

    suspend fun loadEpisodes(
        context: Context,
        state: DataRequest,
        onPlay: (String?, String?, Boolean, String, String?) -> Unit,
        repository: StreamRepository,
        channel: ServerAccount
    ) {
        val info = try {
            // A non-numeric id falls back to 0, and that value is still sent in the series info
            // request.
            val id = state.id.toLongOrNull() ?: 0L
            repository.buildApi(channel.baseUrl)
                .getSeriesInfo(channel.username, channel.password, id, "get_series_info") as SeriesInfo
        } catch (e: Throwable) { null }
        // Seasons are ordered by the comparator before their episodes are flattened into one list
        val eps = info?.episodes?.let { TreeMap<String, List<Episode>>(PairFilter(19)).also { m -> m.putAll(it) } }
            ?.let { m -> ArrayList<Episode>().apply { m.values.forEach { addAll(it) } } } ?: emptyList()
        // A failed request, a failed cast to SeriesInfo or a series with no episodes all end here
        // without playing anything.
        if (eps.isEmpty()) return

        if (AppServices.get().appState().isPlaylistModeEnabled()) {
            // Queue every episode in the player
            val urls = eps.map { StreamRepository.seasonStreamUrl(channel, it) }
            // A missing title becomes "Episode 3" for episode number 3, or "Episode " when the
            // number is also missing, and it is then prefixed with the series name.
            val titles = eps.map { episode ->
                val title = episode.title ?: "Episode ${episode.episodeNum ?: ""}"
                "${state.name} \u2013 $title"
            }
            // Keys use the same "ep:" form as single playback, and the playlist starts at index 0.
            val keys = eps.map { "ep:${it.id}" }
            PlayerLauncher.launchPlaylist(context, urls, titles, keys, 0, state.coverUrl)
        } else {
            // Play only the first episode
            val episode = eps.first()
            onPlay(StreamRepository.seasonStreamUrl(channel, episode), state.name, false, "ep:${episode.id}", state.coverUrl)
        }
    }

    suspend fun observeContent(
        collector: ResponseEnvelope,
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserverHolder,
        context: Context,
        changes: ChangeChannel
    ) {
        // The finally block unregisters this observer even when the loop throws or the coroutine
        // is cancelled.
        resolver.registerContentObserver(uri, false, observer)
        try {
            val flow = changes.iterator()
            // Each change notification re-reads the current animator duration scale
            while (flow.hasNext()) {
                flow.next()
                // The value falls back to 1.0 when the setting is absent.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
