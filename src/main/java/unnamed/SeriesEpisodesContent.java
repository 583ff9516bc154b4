package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tv.dalritix.app.data.Episode;
import tv.dalritix.app.data.SeriesInfo;

/**
 * kind picks the layout and the field types. The FlowStateHolder constructor sets 0, and the Map
 * and List constructor sets 1. That is why several fields are typed Object.
 */
public final class SeriesEpisodesContent implements ActionFunction {
    public final byte kind;
    public final List items;
    public final Object selectedSeason;
    public final Object seriesInfo;
    public final ReadableState state;
    public final Context context;
    public final Object loading;
    public final StreamRepository repository;
    public final ChannelHandler handler;
    public final FlowStateHolder header;
    public final Object error;
    public final ThemeConfig theme;

    public SeriesEpisodesContent(List items, Map selectedSeason, Map seriesInfo, FlowStateHolder state,
            Context context, List loading, StreamRepository repository, ChannelHandler handler,
            FlowStateHolder header, Map error, ThemeConfig theme) {
        // For kind 1, selectedSeason, seriesInfo and error hold Maps and loading holds a List.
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

    public SeriesEpisodesContent(List items, FlowStateHolder header, FlowStateHolder selectedSeason,
            FlowStateHolder seriesInfo, FlowStateHolder loading, FlowStateHolder error, FlowStateHolder state,
            Context context, StreamRepository repository, ChannelHandler handler, ThemeConfig theme) {
        // For kind 0, selectedSeason, seriesInfo, loading and error hold FlowStateHolders.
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
    public final Object render(Object rowScope) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object error = this.error;
        Object loading = this.loading;
        Object seriesInfo = this.seriesInfo;
        Object selectedSeason = this.selectedSeason;
        // Each branch casts the Object fields back to the types its constructor stored. A kind
        // that does not match them ends in ClassCastException.
        switch (kind) {
            case 0:
                {
                    FlowStateHolder seasonState = (FlowStateHolder) selectedSeason;
                    FlowStateHolder infoState = (FlowStateHolder) seriesInfo;
                    ReadableState loadingState = (FlowStateHolder) loading;
                    FlowStateHolder errorState = (FlowStateHolder) error;
                    ListScope scope = (ListScope) rowScope;
                    FlowStateHolder header = this.header;
                    HeaderContent headerContent = new HeaderContent(header, (byte) 0);
                    ListScope.addItem(scope, null, new Content(-865366401, true, headerContent), 3);
                    List items = this.items;
                    // The season row is shown only when there are at least two items.
                    if (items.size() > 1) {
                        SeriesRowContent rowContent = new SeriesRowContent(items, seasonState, (byte) 5);
                        ListScope.addItem(scope, null, new Content(-1940310758, true, rowContent), 3);
                    }
                    HeaderContent infoContent = new HeaderContent(infoState, (byte) 2);
                    ListScope.addItem(scope, null, new Content(-968821770, true, infoContent), 3);
                    SeriesInfo info = (SeriesInfo) infoState.getValue();
                    Map<String, List<Episode>> episodes;
                    if (info != null) {
                        episodes = info.getEpisodes();
                    } else {
                        episodes = null;
                    }
                    // Loading comes first, then error, then episodes, then the empty item. The
                    // value is unboxed, so a null loading value throws NullPointerException.
                    if ((Boolean) loadingState.getValue()) {
                        ListScope.addItem(scope, null, MatrixUtils.LOADING_ITEM, 3);
                    } else if (errorState.getValue() != null) {
                        HeaderContent errorContent = new HeaderContent(errorState, (byte) 3);
                        ListScope.addItem(scope, null, new Content(-1636864608, true, errorContent), 3);
                    } else if (episodes != null && !episodes.isEmpty()) {
                        StreamFunction order = new StreamFunction((byte) 17);
                        // Seasons are ordered by comparator 17. Keys it treats as equal collapse
                        // into one entry, and the later value wins.
                        TreeMap<String, List<Episode>> seasons = new TreeMap<>(order);
                        seasons.putAll(episodes);
                        for (Map.Entry<String, List<Episode>> entry : seasons.entrySet()) {
                            String key = entry.getKey();
                            List<Episode> seasonEpisodes = entry.getValue();
                            TitleContent title = new TitleContent(key, (byte) 2);
                            ListScope.addItem(scope, null, new Content(1225898587, true, title), 3);
                            int size = seasonEpisodes.size();
                            ItemKeyMapper keyMapper = new ItemKeyMapper(seasonEpisodes, (byte) 13);
                            EpisodeItemContent itemContent = new EpisodeItemContent(seasonEpisodes, header, key,
                                    seasonEpisodes, state, this.context, repository, handler, theme);
                            // One list item per episode in the season.
                            scope.addItems(size, null, keyMapper, new Content(802480018, true, itemContent));
                        }
                    } else {
                        ListScope.addItem(scope, null, MatrixUtils.EMPTY_ITEM, 3);
                    }
                    return unit;
                }
            default:
                {
                    Map firstMap = (Map) selectedSeason;
                    Map secondMap = (Map) seriesInfo;
                    List entries = (List) loading;
                    Map thirdMap = (Map) error;
                    ListScope scope = (ListScope) rowScope;
                    EmptyKeyFactory keyFactory = new EmptyKeyFactory((byte) 28);
                    List items = this.items;
                    int size = items.size();
                    KeyProvider keyProvider = new KeyProvider(keyFactory, items, (byte) 1);
                    ItemKeyMapper keyMapper = new ItemKeyMapper(items, (byte) 24);
                    EpisodeListContent listContent = new EpisodeListContent(items, firstMap, secondMap, state,
                            this.context, entries, repository, handler, this.header, thirdMap, theme);
                    // One keyed item per element of items.
                    scope.addItems(size, keyProvider, keyMapper, new Content(802480018, true, listContent));
                    return unit;
                }
        }
    }
}
