// The track sheet's classes in Java: the selection actions (they rewrite the player's track-selection parameters or
// speed and bump the sheet's counter, so the sheet reads tracks again), the video order, the row focus listener
// (Callback is a typealias to Kotlin) and the restart blocks.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Comparator;

/** Plays an audio (kind 0) or subtitle (kind 1) track: its override, its type enabled; tells the activity its language. */
final class TrackSelectAction implements TrackAction {
    private final Repository repository;
    /**
     * The base for every click: each run starts from these captured parameters, not from whatever
     * the repository holds by then.
     */
    private final SelectionParameters parameters;
    private final PageRequest group;
    private final int trackIndex;
    /**
     * Typed Object because kind picks its arity: a one-argument function for audio and a
     * two-argument one for subtitles; the wrong kind fails with ClassCastException on click.
     */
    private final Object callback;
    private final TrackFormat track;
    private final FloatVector clicked;
    private final byte kind;

    TrackSelectAction(Repository repository, SelectionParameters parameters, PageRequest group, int trackIndex, Object callback,
                      TrackFormat track, FloatVector clicked, byte kind) {
        this.repository = repository;
        this.parameters = parameters;
        this.group = group;
        this.trackIndex = trackIndex;
        this.callback = callback;
        this.track = track;
        this.clicked = clicked;
        this.kind = kind;
    }

    @Override
    public Object getContent() {
        // Kind 0 maps to type 1 (audio) and any other kind to type 3 (text), the same 3 that
        // OffSelectAction disables; AutoSelectAction uses 2 for video.
        int type = kind == 0 ? 1 : 3;
        SelectionBuilder builder = parameters.buildUpon();
        // Re-enabling comes first, so a subtitle picked after Off, which disabled type 3, is not
        // left switched off.
        builder.setTrackTypeDisabled(type, false);
        // Pins this group to the single track at trackIndex.
        builder.setOverride(new TrackOverride(group, trackIndex));
        // Only the built result goes to the repository, and the selection takes effect through it.
        repository.setSelectionParameters(builder.build());
        // Audio reports just the language; subtitles add true, where OffSelectAction reports null
        // and false.
        if (kind == 0) {
            ((Function1<Object, Object>) callback).invoke(track.language);
        } else {
            ((Function2<Object, Object, Object>) callback).invoke(track.language, true);
        }
        // Bumped after the parameters are set, so the sheet's re-read sees the new selection.
        TrackSheetKt.increment(clicked);
        return Unit.INSTANCE;
    }
}

/** Subtitles "Off": text tracks disabled and their overrides cleared. */
final class OffSelectAction implements TrackAction {
    private final Repository repository;
    private final SelectionParameters parameters;
    private final BiCallback onSubtitle;
    private final FloatVector clicked;

    OffSelectAction(Repository repository, SelectionParameters parameters, BiCallback onSubtitle, FloatVector clicked, byte kind) {
        this.repository = repository;
        this.parameters = parameters;
        this.onSubtitle = onSubtitle;
        this.clicked = clicked;
    }

    /**
     * Same order as TrackSelectAction: builder changes, repository update, callback, counter.
     */
    @Override
    public Object getContent() {
        SelectionBuilder builder = parameters.buildUpon();
        // Drops any pinned subtitle track, so a later TrackSelectAction that re-enables text
        // starts from its own override alone.
        builder.clearOverridesOfType(3);
        builder.setTrackTypeDisabled(3, true);
        repository.setSelectionParameters(builder.build());
        // No language and false: the activity hears that subtitles are off.
        onSubtitle.invoke(null, false);
        TrackSheetKt.increment(clicked);
        return Unit.INSTANCE;
    }
}

/** Video quality "Auto": the video override cleared. */
final class AutoSelectAction implements TrackAction {
    private final Repository repository;
    private final SelectionParameters parameters;
    private final FloatVector clicked;

    /**
     * Needs no group or callback, since Auto touches no specific track.
     */
    AutoSelectAction(Repository repository, SelectionParameters parameters, FloatVector clicked, byte kind) {
        this.repository = repository;
        this.parameters = parameters;
        this.clicked = clicked;
    }

    @Override
    public Object getContent() {
        SelectionBuilder builder = parameters.buildUpon();
        // Clears only video overrides; disabled flags and audio or text overrides stay as they
        // were.
        builder.clearOverridesOfType(2);
        repository.setSelectionParameters(builder.build());
        TrackSheetKt.increment(clicked);
        return Unit.INSTANCE;
    }
}

/** A fixed video quality: the override for that track (LoadPageTask). */
final class TrackOptionAction implements TrackAction {
    private final LoadPageTask task;

    TrackOptionAction(Repository repository, SelectionParameters parameters, PageRequest group, int trackIndex, FloatVector clicked) {
        // All work is delegated to LoadPageTask; the parameters must also be an HttpClient, or the
        // cast throws ClassCastException when the action is built.
        this.task = new LoadPageTask(repository, (HttpClient) parameters, group, trackIndex, clicked);
    }

    @Override
    public Object getContent() {
        return task.getContent();
    }
}

/** A playback speed (pitch kept at 1). */
final class SpeedAction implements TrackAction {
    private final Repository repository;
    private final float speed;
    private final FloatVector clicked;

    /**
     * The speed is stored as given; no range is checked here.
     */
    SpeedAction(Repository repository, float speed, FloatVector clicked) {
        this.repository = repository;
        this.speed = speed;
        this.clicked = clicked;
    }

    @Override
    public Object getContent() {
        // Speed changes go through playback parameters, not selection parameters, yet the counter
        // is still bumped so the sheet re-reads.
        repository.setPlaybackParameters(new SpeedChange(speed, 1.0F));
        TrackSheetKt.increment(clicked);
        return Unit.INSTANCE;
    }
}

/** Orders a video group's track indices by height, then bitrate, highest first (kind 2). */
final class TrackComparator implements Comparator<Object> {
    private final PageRequest group;

    TrackComparator(PageRequest group, byte kind) {
        this.group = group;
    }

    @Override
    public int compare(Object a, Object b) {
        // Elements are boxed track indices into group; anything else fails the Integer cast.
        TrackFormat x = group.getTrack((Integer) a);
        TrackFormat y = group.getTrack((Integer) b);
        // Putting y before x makes the order descending: heights 720 and 1080 give
        // Integer.compare(1080, 720) = 1, so 1080 sorts first; equal heights fall back to bitrate,
        // with 8000000 ahead of 5000000.
        return x.height != y.height ? Integer.compare(y.height, x.height) : Integer.compare(y.bitrate, x.bitrate);
    }
}

/** A row's focus listener (kind 3): the row is highlighted (counter 1) while it holds focus. */
final class IncrementListener implements Callback {
    private final FloatVector counter;
    private final byte kind;

    IncrementListener(FloatVector counter, byte kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focusState) {
        // Sets 1 or 0 rather than adding, so repeated focus events never move the counter beyond
        // those two values.
        counter.set(((androidx.compose.ui.focus.FocusState) focusState).isFocused() ? 1 : 0);
        return Unit.INSTANCE;
    }
}

/** Restart blocks: each composes its function again with the same arguments. */
final class TrackItemBlock implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final boolean selected, enabled;
    private final Modifier modifier;
    private final TrackAction onClick;
    /**
     * changed carries Compose's parameter-change bits and defaults marks which parameters used
     * their defaults; both are replayed as captured.
     */
    private final int changed, defaults;

    TrackItemBlock(String text, boolean selected, boolean enabled, Modifier modifier, TrackAction onClick, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // ORs 1 into changed, as Compose restart lambdas do to force the call to recompose;
        // defaults pass through unchanged.
        TrackSheetKt.TrackItem(text, selected, enabled, modifier, onClick, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}

/**
 * TrackHeader's restart block, holding just the text and the changed flags.
 */
final class TrackHeaderBlock implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final int changed;

    TrackHeaderBlock(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        TrackSheetKt.TrackHeader(text, composer, changed | 1);
        return Unit.INSTANCE;
    }
}

/** The sheet's restart: AsyncRequestLoader calls it again with the same arguments. */
final class TrackSheetBlock implements Function2<Composer, Integer, Unit> {
    /**
     * Arguments are kept verbatim from the first composition, and a restart re-reads nothing
     * newer.
     */
    private final Repository repository;
    private final TrackAction onDismiss, onAddSubtitle;
    private final Callback onAudio, onSelectStream;
    private final BiCallback onSubtitle;
    private final List versions;
    private final Long selectedStreamId;
    private final int changed;

    TrackSheetBlock(Repository repository, TrackAction onDismiss, TrackAction onAddSubtitle, Callback onAudio, BiCallback onSubtitle,
                    List versions, Long selectedStreamId, Callback onSelectStream, int changed) {
        this.repository = repository;
        this.onDismiss = onDismiss;
        this.onAddSubtitle = onAddSubtitle;
        this.onAudio = onAudio;
        this.onSubtitle = onSubtitle;
        this.versions = versions;
        this.selectedStreamId = selectedStreamId;
        this.onSelectStream = onSelectStream;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Each restart builds a fresh AsyncRequestLoader and invokes it at once; the listeners are
        // cast to FlowSource and SuspendFunction2, so they must implement those types too.
        new AsyncRequestLoader(repository, (FlowSource) onDismiss, (FlowSource) onAddSubtitle, onAudio, (SuspendFunction2) onSubtitle, versions,
                selectedStreamId, onSelectStream, changed).invoke(composer, force);
        return Unit.INSTANCE;
    }
}
