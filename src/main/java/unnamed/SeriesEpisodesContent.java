/*
 * Fills a lazy list for a series screen in one of two layouts, picked by kind, which each
 * constructor sets. Kind 0 reads MutableState values at invoke time and emits a header, an
 * optional season row and an info block. It then emits exactly one of these: a loading item, an
 * error item, grouped season episodes, or an empty item. Kind 1 emits one keyed row per element of
 * items and hands its maps, list and states to EpisodeListContent for rendering.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tv.dalritix.app.data.Episode;
import tv.dalritix.app.data.SeriesInfo;

public final class SeriesEpisodesContent implements Function1 {
    public final byte kind;
    public final List items;
    /**
     * Typed Object because the same field holds a MutableState in kind 0 and a Map in kind 1;
     * seriesInfo, loading and error work the same way, and invoke casts them according to kind.
     */
    public final Object selectedSeason;
    public final Object seriesInfo;
    public final State state;
    public final Context context;
    public final Object loading;
    public final StreamRepository repository;
    public final Channel handler;
    public final MutableState header;
    public final Object error;
    public final ThemeConfig theme;

    /**
     * Kind 1: selected season, info and error arrive as maps, and loading as a list.
     */
    public SeriesEpisodesContent(List items, Map selectedSeason, Map seriesInfo, MutableState state,
            Context context, List loading, StreamRepository repository, Channel handler,
            MutableState header, Map error, ThemeConfig theme) {
        kind = 1;
        this.items = items;
        this.selectedSeason = selectedSeason;
        this.seriesInfo = seriesInfo;
        this.state = state;
        this.context = context;
        this.loading = loading;
        this.repository = repository;
        this.handler = handler;
        this.header = header;
        this.error = error;
        this.theme = theme;
    }

    /**
     * Kind 0: every piece of screen state is a MutableState that is read during invoke.
     */
    public SeriesEpisodesContent(List items, MutableState header, MutableState selectedSeason,
            MutableState seriesInfo, MutableState loading, MutableState error, MutableState state,
            Context context, StreamRepository repository, Channel handler, ThemeConfig theme) {
        kind = 0;
        this.items = items;
        this.header = header;
        this.selectedSeason = selectedSeason;
        this.seriesInfo = seriesInfo;
        this.loading = loading;
        this.error = error;
        this.state = state;
        this.context = context;
        this.repository = repository;
        this.handler = handler;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object rowScope) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object error = this.error;
        Object loading = this.loading;
        Object seriesInfo = this.seriesInfo;
        Object selectedSeason = this.selectedSeason;
        switch (kind) {
            case 0:
                {
                    MutableState seasonState = (MutableState) selectedSeason;
                    MutableState infoState = (MutableState) seriesInfo;
                    State loadingState = (MutableState) loading;
                    MutableState errorState = (MutableState) error;
                    LazyListScope scope = (LazyListScope) rowScope;
                    MutableState header = this.header;
                    HeaderContent headerContent = new HeaderContent(header, (byte) 0);
                    scope.item(null, null, new ComposableLambda(-865366401, true, headerContent));
                    List items = this.items;
                    // The season row is added only when there are at least two items, so a
                    // single-item list gets no season row.
                    if (items.size() > 1) {
                        SeriesRowContent rowContent = new SeriesRowContent(items, seasonState, (byte) 5);
                        scope.item(null, null, new ComposableLambda(-1940310758, true, rowContent));
                    }
                    HeaderContent infoContent = new HeaderContent(infoState, (byte) 2);
                    scope.item(null, null, new ComposableLambda(-968821770, true, infoContent));
                    // A null SeriesInfo leaves episodes null, which leads to the empty item unless
                    // loading or an error takes precedence.
                    SeriesInfo info = (SeriesInfo) infoState.getValue();
                    Map<String, List<Episode>> episodes;
                    if (info != null) {
                        episodes = info.getEpisodes();
                    } else {
                        episodes = null;
                    }
                    // The branch order sets precedence: loading beats an error, and an error beats
                    // episodes, so episodes already loaded are not shown while either is active.
                    if ((Boolean) loadingState.getValue()) {
                        scope.item(null, null, EpisodeListItems.LOADING_ITEM);
                    } else if (errorState.getValue() != null) {
                        HeaderContent errorContent = new HeaderContent(errorState, (byte) 3);
                        scope.item(null, null, new ComposableLambda(-1636864608, true, errorContent));
                    } else if (episodes != null && !episodes.isEmpty()) {
                        StreamFunction order = new StreamFunction((byte) 17);
                        // Seasons are re-sorted with the StreamFunction kind-17 comparator rather
                        // than the source map's order; keys that compare equal collapse into one
                        // entry that holds the value put last.
                        TreeMap<String, List<Episode>> seasons = new TreeMap<>(order);
                        seasons.putAll(episodes);
                        for (Map.Entry<String, List<Episode>> entry : seasons.entrySet()) {
                            String key = entry.getKey();
                            List<Episode> seasonEpisodes = entry.getValue();
                            TitleContent title = new TitleContent(key, (byte) 2);
                            scope.item(null, null, new ComposableLambda(1225898587, true, title));
                            // Each season adds one title item plus one row per episode, so two
                            // seasons of 2 and 3 episodes add 2 + 3 + 2 = 7 entries after the
                            // fixed items.
                            int size = seasonEpisodes.size();
                            ItemKeyMapper keyMapper = new ItemKeyMapper(seasonEpisodes, (byte) 13);
                            EpisodeItemContent itemContent = new EpisodeItemContent(seasonEpisodes, header, key,
                                    seasonEpisodes, state, this.context, repository, handler, theme);
                            scope.items(size, null, keyMapper, new ComposableLambda(802480018, true, itemContent));
                        }
                    } else {
                        scope.item(null, null, EpisodeListItems.EMPTY_ITEM);
                    }
                    return unit;
                }
            default:
                {
                    Map firstMap = (Map) selectedSeason;
                    Map secondMap = (Map) seriesInfo;
                    List entries = (List) loading;
                    Map thirdMap = (Map) error;
                    LazyListScope scope = (LazyListScope) rowScope;
                    // Kind 1 gives every row a key from a KeyProvider built on an EmptyKeyFactory,
                    // while kind 0 passes no key provider for its season rows.
                    EmptyKeyFactory keyFactory = new EmptyKeyFactory((byte) 28);
                    List items = this.items;
                    int size = items.size();
                    KeyProvider keyProvider = new KeyProvider(keyFactory, items, (byte) 1);
                    ItemKeyMapper keyMapper = new ItemKeyMapper(items, (byte) 24);
                    EpisodeListContent listContent = new EpisodeListContent(items, firstMap, secondMap, state,
                            this.context, entries, repository, handler, this.header, thirdMap, theme);
                    scope.items(size, keyProvider, keyMapper, new ComposableLambda(802480018, true, listContent));
                    return unit;
                }
        }
    }
}
