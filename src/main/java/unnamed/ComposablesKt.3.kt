package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.SeriesInfo
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.feature.player.PlayerActivity

    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SeriesDetailContent(
        account: ServerAccount,
        repository: StreamRepository,
        item: SeriesItem,
        onPlay: (String, String, Boolean, String, String?) -> Unit,
        onBack: () -> Unit
    ) {
        // Keyed on the incoming series id so that a match picked in the dialog replaces the shown
        // series, until a different item arrives from outside.
        val itemState = remember(item.seriesId) {
            mutableStateOf(item)
        }
        val matches = rememberMatchingItems(account, repository, ContentType.SERIES, item.seriesId, item.name)
        val showPicker = remember {
            mutableStateOf(false)
        }
        val context = LocalContext.current
        val progressRepository = appContainer().watchProgressRepository()
        val scope = rememberCoroutineScope()
        // This and the loading flag are keyed on the current series id, so picking another match
        // resets them and triggers a fresh fetch.
        val seriesInfo = remember(itemState.value.seriesId) {
            mutableStateOf<SeriesInfo?>(null)
        }
        val loading = remember(itemState.value.seriesId) {
            mutableStateOf(true)
        }

        LaunchedEffect(itemState.value.seriesId) {
            // Set again here because a newly picked series reuses this effect after an earlier
            // load has finished.
            loading.value = true
            // A failed fetch leaves this null, which yields no seasons and falls through to the
            // "No episodes" message.
            seriesInfo.value = runCatching {
                repository.getSeriesInfo(account, itemState.value.seriesId)
            }.getOrNull()
            loading.value = false
        }

        BackHandler {
            onBack()
        }

        val progress = progressRepository.progress.collectAsState(emptyList())
        val autoPlayNext = progressRepository.autoPlayNext.collectAsState(true)

        // Non-empty seasons, ordered by the season key
        val seasons = remember(seriesInfo.value) {
            (seriesInfo.value?.episodes ?: emptyMap())
                .filterValues { it.isNotEmpty() }
                .toSortedMap(compareBy<String>({ it.toIntOrNull() }, { it }))
                .toList()
        }
        val allEpisodes = remember(seasons) {
            seasons.flatMap { it.second }
        }
        // If an episode id appears in two seasons, the later season wins.
        val seasonByEpisode = remember(seasons) {
            seasons.flatMap { (season, episodes) -> episodes.map { it.id to season } }.toMap()
        }
        // Episodes without a number fall back to their 1-based position in the season, so the
        // third unnumbered episode shows as 3.
        val numberByEpisode = remember(seasons) {
            seasons.flatMap { (_, episodes) ->
                episodes.mapIndexed { index, episode -> episode.id to (episode.episodeNum ?: (index + 1)) }
            }.toMap()
        }
        val progressByKey = remember(progress.value) {
            progress.value.associate { it.key to it.fraction }
        }
        // Most recently watched episode that is not yet finished; progress keys are "ep:<episodeId>"
        val resumeEpisode = remember(allEpisodes, progress.value) {
            val byKey = allEpisodes.associateBy { "ep:" + it.id }
            progress.value
                .filter { it.key in byKey && it.fraction < 0.95f }
                .maxByOrNull { it.updatedAt }
                ?.let { byKey[it.key] }
        }

        val selectedSeason = remember(itemState.value.seriesId) {
            mutableStateOf<String?>(null)
        }

        LaunchedEffect(seasons, resumeEpisode) {
            // Only fills in the selection when there is none or the chosen season has disappeared.
            // A season the user clicked is kept while it still exists.
            if (selectedSeason.value == null || seasons.none { it.first == selectedSeason.value }) {
                selectedSeason.value = resumeEpisode?.let { seasonByEpisode[it.id] } ?: seasons.firstOrNull()?.first
            }
        }

        val focusRequester = remember {
            FocusRequester()
        }

        // Keyed on emptiness rather than the list itself, so focus is not requested again each
        // time the episode list changes.
        LaunchedEffect(loading.value, allEpisodes.isEmpty(), showPicker.value) {
            if (!loading.value && !showPicker.value && allEpisodes.isNotEmpty()) {
                // requestFocus throws if the requester is not yet attached to a composed node, so
                // a failure here is ignored.
                runCatching { focusRequester.requestFocus() }
            }
        }

        if (showPicker.value) {
            MatchPickerDialog(
                item.name,
                matches,
                ContentType.SERIES,
                itemState.value.seriesId,
                { showPicker.value = false },
                { picked ->
                    itemState.value = picked
                    showPicker.value = false
                }
            )
            // While the dialog is open it replaces the whole detail layout. The effects above stay
            // registered.
            return
        }

        Row(modifier = Modifier.fillMaxSize().padding(36.dp)) {
            Box(
                modifier = Modifier
                    .width(220.dp)
                    .aspectRatio(2f / 3f)
                    .background(AppColors.surface, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                val cover = itemState.value.cover
                if (!cover.isNullOrBlank()) {
                    AsyncImage(
                        model = itemState.value.cover,
                        contentDescription = itemState.value.name,
                        modifier = Modifier.fillMaxSize().padding(2.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(mq1.v(), contentDescription = null, modifier = Modifier.size(40.dp), tint = AppColors.textSecondary)
                }
            }
            Spacer(Modifier.width(32.dp))
            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                Text(
                    itemState.value.name,
                    color = AppColors.textPrimary,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                val genre = seriesInfo.value?.info?.genre?.takeIf { it.isNotBlank() }
                if (genre != null) {
                    Spacer(Modifier.height(6.dp))
                    Text(genre, color = AppColors.textSecondary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }

                // The item's own plot takes precedence over the one in the fetched series info.
                val plot = itemState.value.plot?.takeIf { it.isNotBlank() }
                    ?: seriesInfo.value?.info?.plot?.takeIf { it.isNotBlank() }
                if (plot != null) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        plot,
                        color = AppColors.textPrimary.copy(alpha = 0.85f),
                        fontSize = 15.sp,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(18.dp))

                if (loading.value) {
                    CircularProgressIndicator(color = AppColors.accent)
                } else if (allEpisodes.isNotEmpty()) {
                    // Without a resume candidate, this defaults to the first episode of the
                    // lowest-sorted season.
                    val current = resumeEpisode ?: allEpisodes.first()
                    val label = "S" + seasonByEpisode[current.id] + " E" + numberByEpisode[current.id]

                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        Button(
                            onClick = {
                                playEpisode(context, allEpisodes, onPlay, account, autoPlayNext, seasonByEpisode, numberByEpisode, itemState, current)
                            },
                            modifier = Modifier.focusRequester(focusRequester)
                        ) {
                            Text(if (resumeEpisode != null) "Resume $label" else "Play $label")
                        }
                        if (matches.isNotEmpty()) {
                            Button(onClick = { showPicker.value = true }) {
                                Text("Other sources")
                            }
                        }
                    }
                    Spacer(Modifier.height(18.dp))

                    if (seasons.size > 1) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            items(seasons) { season ->
                                Text(
                                    season.first,
                                    color = if (season.first == selectedSeason.value) AppColors.textPrimary else AppColors.textSecondary,
                                    modifier = Modifier.clickable { selectedSeason.value = season.first }
                                )
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                    }

                    // This is empty until the selection effect has run at least once.
                    val seasonEpisodes = seasons.firstOrNull { it.first == selectedSeason.value }?.second ?: emptyList()

                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(seasonEpisodes) { episode ->
                            val fraction = progressByKey["ep:" + episode.id] ?: 0f
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        playEpisode(context, allEpisodes, onPlay, account, autoPlayNext, seasonByEpisode, numberByEpisode, itemState, episode)
                                    }
                            ) {
                                Text(
                                    episodeTitle(seasonByEpisode, numberByEpisode, itemState, episode),
                                    color = AppColors.textPrimary,
                                    fontSize = 15.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The bar is drawn only for episodes that have saved progress.
                                if (fraction > 0f) {
                                    LinearProgressIndicator(
                                        progress = { fraction },
                                        modifier = Modifier.fillMaxWidth(),
                                        color = AppColors.accent
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Text("No episodes available for this series.", color = AppColors.textSecondary, fontSize = 16.sp)
                }
            }
        }
    }

    // Rounds both floats packed into a long (x in the high 32 bits, y in the low 32 bits) to ints, packed the same way.
    fun roundPacked(packed: Long): Long {
        val x = Math.round(Float.fromBits((packed shr 32).toInt()))
        val y = Math.round(Float.fromBits((packed and 0xffffffffL).toInt()))
        // y is masked so that a negative value's sign extension does not overwrite x. With x =
        // 1.6f and y = -2.4f, the high word holds 2 and the low word holds 0xFFFFFFFE (-2).
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    fun playEpisode(
        context: Context,
        episodes: List<Episode>,
        onPlay: (String, String, Boolean, String, String?) -> Unit,
        account: ServerAccount,
        playAll: State<Boolean>,
        seasonByEpisode: Map<String, String>,
        numberByEpisode: Map<String, Int>,
        itemState: MutableState<SeriesItem>,
        episode: Episode
    ) {
        // When auto-play-next is on, every episode across all seasons, in season order, goes to
        // the player as one playlist.
        if (playAll.value) {
            // Hand the whole episode list to the player as a playlist, starting at the chosen episode
            val urls = episodes.map { StreamRepository.episodeUrl(account, it) }
            val titles = episodes.map { episodeTitle(seasonByEpisode, numberByEpisode, itemState, it) }
            // These keys use the same "ep:<id>" form that the progress lookups above read, so
            // playback progress maps back to these episodes.
            val keys = episodes.map { "ep:" + it.id }
            val index = episodes.indexOf(episode)
            // If the chosen episode is not in the list, playback starts at the first entry.
            PlayerActivity.startPlaylist(context, urls, titles, keys, if (index < 0) 0 else index, itemState.value.cover)
            return
        }
        // With auto-play off, only the single episode is handed to the caller.
        onPlay(
            StreamRepository.episodeUrl(account, episode),
            episodeTitle(seasonByEpisode, numberByEpisode, itemState, episode),
            false,
            "ep:" + episode.id,
            itemState.value.cover
        )
    }
