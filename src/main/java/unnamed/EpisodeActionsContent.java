/*
 * Builds the action-button row for an episode as a Compose lambda that takes a RowScope, a
 * Composer and a change mask. The constructor captures every input. invoke then emits a focusable
 * play-or-continue button, followed by, depending on state, Start over, a version picker and a
 * Continue-watching removal button. Each click handler is cached in the composition slot table and
 * rebuilt only when an input it captures is reported changed, so recompositions with unchanged
 * inputs reuse the same handler objects.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

import tv.dalritix.app.data.Episode;

// compose content builder for episode action row
public final class EpisodeActionsContent implements Function3 {

    /**
     * When non-null, the row reads Continue and adds the Start over and removal buttons; when
     * null, it reads Play and shows neither.
     */
    public final Episode episode;

    public final String title;

    /**
     * Attached to the first button through focusRequester and also handed to the Start over and
     * removal handlers.
     */
    public final FocusRequester selectionHolder;

    public final State playbackState;

    public final Context context;

    public final List episodes;

    public final StreamRepository settings;

    public final Channel playbackHost;

    public final MutableState onStart;

    public final Map seasonMap;

    public final Map progressMap;

    public final ThemeConfig playerHandler;

    public final Episode currentEpisode;

    public final CoroutineScope navAction;

    public final AppStateRepository removeAction;

    /**
     * Only its size is read here: more than one entry adds the version picker.
     */
    public final List versions;

    public final Map continueWatchingMap;

    public final MutableState onVersionClick;

    public EpisodeActionsContent(
            Episode episode,
            String title,
            FocusRequester selectionHolder,
            State playbackState,
            Context context,
            List episodes,
            StreamRepository settings,
            Channel playbackHost,
            MutableState onStart,
            Map seasonMap,
            Map progressMap,
            ThemeConfig playerHandler,
            Episode currentEpisode,
            CoroutineScope navAction,
            AppStateRepository removeAction,
            List versions,
            Map continueWatchingMap,
            MutableState onVersionClick) {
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
     * Emits the row. It first settles the change bits for scope, then either skips the whole group
     * or builds the buttons in a fixed order. Each optional button gets a replace group with its
     * own key, and the absent side opens an empty group too, so slot positions stay aligned when
     * episode or versions change between compositions.
     */
    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope scope = (RowScope) rowScope;
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        // getClass() on scope throws at once if it is null, before any slot is touched.
        scope.getClass();
        // Bits 1–2 being zero means the caller gave no change info for scope, so it is compared
        // here: 4 marks it changed, 2 unchanged.
        if ((flags & 6) == 0) {
            int scopeFlag;
            if (c.changed(scope)) {
                scopeFlag = 4;
            } else {
                scopeFlag = 2;
            }
            flags = scopeFlag | flags;
        }
        // Execution is skipped, and the previous output kept, only when the bits under mask 19
        // equal 18, for example a mask of 18 where bit 1 says scope is unchanged and bit 0 is
        // clear.
        if (c.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Two spaces separate the verb and the title, so a non-null episode with title Pilot
            // yields "Continue  Pilot".
            String label = (this.episode != null ? "Continue  " : "Play  ").concat(this.title);
            Modifier modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.selectionHolder);
            // Title is not compared because PlayAction does not capture it; the ten values checked
            // are exactly the ten arguments passed to PlayAction.
            boolean playChanged = c.changed(this.playbackState);
            // The non-short-circuit | makes every changed call run, so each one records its
            // current value in its slot even after an earlier one has already reported a change.
            playChanged = playChanged | c.changedInstance(this.context);
            playChanged = playChanged | c.changedInstance(this.episodes);
            playChanged = playChanged | c.changedInstance(this.settings);
            playChanged = playChanged | c.changed(this.playbackHost);
            playChanged = playChanged | c.changed(this.onStart);
            playChanged = playChanged | c.changedInstance(this.seasonMap);
            playChanged = playChanged | c.changedInstance(this.progressMap);
            playChanged = playChanged | c.changed(this.playerHandler);
            playChanged = playChanged | c.changed(this.currentEpisode);
            // The slot holds the previous PlayAction; Composer.Empty means the first composition,
            // when the handler must be created whatever the flags say.
            Object playAction = c.rememberedValue();
            Object empty = Composer.Empty;
            if (playChanged || playAction == empty) {
                playAction = new PlayAction(this.currentEpisode, this.context, this.episodes, this.playerHandler, this.settings, this.playbackHost, this.playbackState, this.seasonMap, this.progressMap, this.onStart);
                c.updateRememberedValue(playAction);
            }
            CollectionsUtil.IconTextButton(label, modifier, null, null, (FlowSource) playAction, c, 0, 12);

            if (this.episode != null) {
                c.startReplaceGroup(-1351630014);
                ImageVector startOverIcon = AppIcons.getReplay();
                boolean scopeChanged = false;
                // Scope bits equal to 4 mean scope was marked changed; StartOverAction captures
                // scope, so this forces a rebuild.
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
                CollectionsUtil.IconTextButton("Start over", null, startOverIcon, null, (FlowSource) startOverAction, c, 6, 10);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1350980378);
                c.endReplaceGroup();
            }

            // A single version or none gives no picker; three versions, for example, show the
            // subtitle "3 versions".
            if (this.versions.size() > 1) {
                c.startReplaceGroup(-1350922780);
                String versionsTitle = MessageFormatter.format("Language & quality  ·  ", this.versions.size());
                ImageVector versionsIcon = AppIcons.getOpen();
                String versionsCount = this.versions.size() + " versions";
                Object versionPick = c.rememberedValue();
                // Built only when the slot is empty; no inputs are compared, so the first handler
                // stays in place across recompositions.
                if (versionPick == empty) {
                    versionPick = new VersionPickAction(this.onVersionClick, (byte) 15);
                    c.updateRememberedValue(versionPick);
                }
                CollectionsUtil.IconTextButton(versionsTitle, null, versionsIcon, versionsCount, (FlowSource) versionPick, c, 24576, 2);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1350551834);
                c.endReplaceGroup();
            }

            if (this.episode != null) {
                c.startReplaceGroup(-1350378296);
                ImageVector removeIcon = AppIcons.getRemove();
                boolean scopeChanged = false;
                // Same scope check as for Start over, since RemoveEpisodeAction also captures
                // scope.
                if ((flags & 14) == 4) {
                    scopeChanged = true;
                }
                boolean removeChanged = c.changedInstance(this.navAction) | scopeChanged | c.changedInstance(this.episodes);
                removeChanged = c.changedInstance(this.continueWatchingMap) | removeChanged | c.changedInstance(this.removeAction) | c.changedInstance(this.context);
                Object removeEpisode = c.rememberedValue();
                if (removeChanged || removeEpisode == empty) {
                    removeEpisode = new RemoveEpisodeAction(scope, this.navAction, this.selectionHolder, this.episodes, this.continueWatchingMap, this.removeAction, this.context);
                    c.updateRememberedValue(removeEpisode);
                }
                CollectionsUtil.IconTextButton("Remove from Continue watching", null, removeIcon, null, (FlowSource) removeEpisode, c, 6, 10);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1349642170);
                c.endReplaceGroup();
            }
        } else {
            // Inputs are unchanged, so the previous emission for this group is kept without
            // building any buttons or handlers.
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
