package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import tv.dalritix.app.data.Episode;

// compose content builder for episode action row
public final class EpisodeActionsContent implements FlowSink {

    /**
     * Non-null means a saved position exists; it switches the play label to "Continue" and adds
     * the start-over and remove rows.
     */
    public final Episode episode;

    public final String title;

    public final SelectionHolder selectionHolder;

    public final ValueState playbackState;

    public final Context context;

    public final List episodes;

    public final StreamRepository settings;

    public final Channel playbackHost;

    public final FlowStateHolder onStart;

    public final Map seasonMap;

    public final Map progressMap;

    public final ThemeConfig playerHandler;

    public final Episode currentEpisode;

    public final CoroutineScope navAction;

    public final AppStateRepository removeAction;

    public final List versions;

    public final Map continueWatchingMap;

    public final FlowStateHolder onVersionClick;

    public EpisodeActionsContent(
            Episode episode,
            String title,
            SelectionHolder selectionHolder,
            FlowStateHolder playbackState,
            Context context,
            List episodes,
            StreamRepository settings,
            Channel playbackHost,
            FlowStateHolder onStart,
            Map seasonMap,
            Map progressMap,
            ThemeConfig playerHandler,
            Episode currentEpisode,
            CoroutineScope navAction,
            AppStateRepository removeAction,
            List versions,
            Map continueWatchingMap,
            FlowStateHolder onVersionClick) {
        this.episode = episode;
        this.title = title;
        this.selectionHolder = selectionHolder;
        this.playbackState = playbackState;
        this.context = context;
        this.episodes = episodes;
        this.settings = settings;
        this.playbackHost = playbackHost;
        this.onStart = onStart;
        this.seasonMap = seasonMap;
        this.progressMap = progressMap;
        this.playerHandler = playerHandler;
        this.currentEpisode = currentEpisode;
        this.navAction = navAction;
        this.removeAction = removeAction;
        this.versions = versions;
        this.continueWatchingMap = continueWatchingMap;
        this.onVersionClick = onVersionClick;
    }

    /**
     * Compose lambda for one row of actions. Every changed() call reads and writes the next slot,
     * so the order and number of these calls must stay the same on every recomposition.
     */
    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope scope = (RowScope) rowScope;
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        scope.getClass();
        // Bits 1-2 describe the row scope. When they are 0 the caller gave no answer, so we ask
        // the composer: 4 means changed, 2 means unchanged.
        if ((flags & 6) == 0) {
            int scopeFlag;
            if (c.changed(scope)) {
                scopeFlag = 4;
            } else {
                scopeFlag = 2;
            }
            flags = scopeFlag | flags;
        }
        // The body is skipped only when the flags, masked with 19, equal 18. That value means the
        // scope is unchanged and nothing forces a run.
        if (c.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Two spaces before the title are part of the label, e.g. title "Pilot" gives
            // "Continue  Pilot".
            String label = (this.episode != null ? "Continue  " : "Play  ").concat(this.title);
            Modifier modifier = ModifierFactory.toModifier(ModifierCompanion.DEFAULT, this.selectionHolder);
            // These inputs are all the state PlayAction captures. If any of them changes, the
            // remembered action is rebuilt so it does not keep stale values.
            boolean playChanged = c.changed(this.playbackState);
            playChanged = playChanged | c.changedInstance(this.context);
            playChanged = playChanged | c.changedInstance(this.episodes);
            playChanged = playChanged | c.changedInstance(this.settings);
            playChanged = playChanged | c.changed(this.playbackHost);
            playChanged = playChanged | c.changed(this.onStart);
            playChanged = playChanged | c.changedInstance(this.seasonMap);
            playChanged = playChanged | c.changedInstance(this.progressMap);
            playChanged = playChanged | c.changed(this.playerHandler);
            playChanged = playChanged | c.changed(this.currentEpisode);
            Object playAction = c.rememberedValue();
            ArrangementSpec empty = ComposerConstants.EMPTY;
            // EMPTY marks a slot that was never filled, which is the case on first composition.
            if (playChanged || playAction == empty) {
                playAction = new PlayAction(this.currentEpisode, this.context, this.episodes, this.playerHandler, this.settings, this.playbackHost, this.playbackState, this.seasonMap, this.progressMap, this.onStart);
                c.updateRememberedValue(playAction);
            }
            CollectionsUtil.ItemRow(label, modifier, null, null, (TrackAction) playAction, c, 0, 12);

            if (this.episode != null) {
                // Each branch opens its own keyed group, even an empty one, so later rows keep the
                // same slot positions whether or not a branch shows.
                c.startReplaceableGroup(-1351630014);
                ActionIcon startOverIcon = IconFactory.defaultIcon();
                boolean scopeChanged = false;
                // (flags & 14) == 4 means the row scope changed. StartOverAction captures the
                // scope, so the action must then be rebuilt.
                if ((flags & 14) == 4) {
                    scopeChanged = true;
                }
                boolean startOverChanged = scopeChanged | c.changedInstance(this.navAction);
                startOverChanged = startOverChanged | c.changedInstance(this.removeAction);
                startOverChanged = startOverChanged | c.changed(this.currentEpisode);
                startOverChanged = startOverChanged | c.changedInstance(this.context);
                startOverChanged = startOverChanged | c.changed(this.playbackState);
                startOverChanged = startOverChanged | c.changedInstance(this.episodes);
                startOverChanged = startOverChanged | c.changedInstance(this.settings);
                startOverChanged = startOverChanged | c.changed(this.playbackHost);
                startOverChanged = startOverChanged | c.changed(this.onStart);
                startOverChanged = startOverChanged | c.changedInstance(this.seasonMap);
                startOverChanged = startOverChanged | c.changedInstance(this.progressMap);
                startOverChanged = startOverChanged | c.changed(this.playerHandler);
                Object startOverAction = c.rememberedValue();
                if (startOverChanged || startOverAction == empty) {
                    startOverAction = new StartOverAction(scope, this.navAction, this.selectionHolder, this.removeAction, this.currentEpisode, this.context, this.episodes, this.playerHandler, this.settings, this.playbackHost, this.playbackState, this.seasonMap, this.progressMap, this.onStart);
                    c.updateRememberedValue(startOverAction);
                }
                CollectionsUtil.ItemRow("Start over", null, startOverIcon, null, (TrackAction) startOverAction, c, 6, 10);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(-1350980378);
                c.endGroup(false);
            }

            // The picker only appears when there is a real choice. With 3 versions the side text
            // is "3 versions".
            if (this.versions.size() > 1) {
                c.startReplaceableGroup(-1350922780);
                String versionsTitle = MessageFormatter.format("Language & quality  ·  ", this.versions.size());
                ActionIcon versionsIcon = FileMetadata.trailingIcon();
                String versionsCount = this.versions.size() + " versions";
                // There are no change keys here, so the first instance is kept while this slot
                // lives.
                Object versionPick = c.rememberedValue();
                if (versionPick == empty) {
                    versionPick = new VersionPickAction(this.onVersionClick, (byte) 15);
                    c.updateRememberedValue(versionPick);
                }
                CollectionsUtil.ItemRow(versionsTitle, null, versionsIcon, versionsCount, (TrackAction) versionPick, c, 24576, 2);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(-1350551834);
                c.endGroup(false);
            }

            if (this.episode != null) {
                c.startReplaceableGroup(-1350378296);
                ActionIcon removeIcon = ComposeRunner.leadingIcon();
                boolean scopeChanged = false;
                if ((flags & 14) == 4) {
                    scopeChanged = true;
                }
                // Same keying rule as start over. The scope counts because RemoveEpisodeAction
                // captures it.
                boolean removeChanged = c.changedInstance(this.navAction) | scopeChanged | c.changedInstance(this.episodes);
                removeChanged = c.changedInstance(this.continueWatchingMap) | removeChanged | c.changedInstance(this.removeAction) | c.changedInstance(this.context);
                Object removeEpisode = c.rememberedValue();
                if (removeChanged || removeEpisode == empty) {
                    removeEpisode = new RemoveEpisodeAction(scope, this.navAction, this.selectionHolder, this.episodes, this.continueWatchingMap, this.removeAction, this.context);
                    c.updateRememberedValue(removeEpisode);
                }
                CollectionsUtil.ItemRow("Remove from Continue watching", null, removeIcon, null, (TrackAction) removeEpisode, c, 6, 10);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(-1349642170);
                c.endGroup(false);
            }
        } else {
            // Reuses the previous output for the whole group when the inputs are unchanged.
            c.skipCurrentGroup();
        }

        return Unit.INSTANCE;
    }
}
