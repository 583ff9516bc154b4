/*
 * Holds the observable state of one video player. The constructor gives every observable its
 * starting value: not playing, muted false, volume 0, no size, status None, ready true, and both
 * position ranges at PackedRange.ZERO. It also creates an empty track selection, a renderer over
 * the session controller, and three StateListener instances bound to this holder with distinct
 * mode bytes. Getters read the current observable values; the two setters wrap a raw long in a
 * PackedRange before publishing it.
 */
package unnamed;

public final class VideoStateHolder {
    public PlaybackDelegate playbackState;
    public final RestartScope isPlaying;
    public final SessionController currentSession;
    public long duration;
    public final TrackSelectionState sizeState;
    public final ObservableValue playingState;
    public final ObservableValue volumeState;
    public final ObservableValue sizeHolder;
    public final ObservableValue playbackStatus;
    public final ObservableValue seekingState;
    public final ObservableValue bufferingState;
    public final ObservableValue endedState;
    public final ObservableValue errorState;
    public final ObservableValue readyState;
    public final ObservableValue mutedState;
    public final ObservableValue fullscreenState;
    public final SessionRenderer renderer;
    public TrackSource bufferHolder;
    public boolean initialized;
    public ActionFunction listener;
    public final StateListener positionListener;
    public final StateListener bufferListener;
    public final StateListener completionListener;
    public final SessionHandle sessionBuilder;
    public SessionItem currentItem;
    public MediaTimeline mediaTimeline;
    public final ObservableValue bufferPosition;
    public final ObservableValue seekPosition;

    public VideoStateHolder(PlaybackDelegate playbackState, RestartScope isPlaying, SessionController currentSession) {
        this.playbackState = playbackState;
        this.isPlaying = isPlaying;
        this.currentSession = currentSession;
        // Track selection starts with the empty track source and a zero range, and the selected
        // buffer reuses that source and the list's range.
        TrackSelectionState trackSelection = new TrackSelectionState();
        TrackSource source = DefaultTracks.EMPTY;
        long durationMs = PackedRange.ZERO;
        TrackList tracks = new TrackList(source, durationMs, null);
        trackSelection.tracks = tracks;
        TrackBuffer selected = new TrackBuffer(source, tracks.range);
        trackSelection.selected = selected;
        this.sizeState = trackSelection;
        this.playingState = StateFactory.create(false);
        this.volumeState = StateFactory.create(new VolumeLevel(0.0f));
        this.sizeHolder = StateFactory.create(null);
        this.playbackStatus = StateFactory.create(PlaybackStatus.None);
        this.seekingState = StateFactory.create(false);
        this.bufferingState = StateFactory.create(false);
        this.endedState = StateFactory.create(false);
        this.errorState = StateFactory.create(false);
        this.initialized = true;
        this.readyState = StateFactory.create(true);
        this.renderer = new SessionRenderer(currentSession);
        this.mutedState = StateFactory.create(false);
        this.fullscreenState = StateFactory.create(false);
        // The three listeners all reference this holder, so they are created after the observables
        // they may read.
        this.listener = new ActionLambda((byte) 18);
        this.positionListener = new StateListener(this, (byte) 1);
        this.bufferListener = new StateListener(this, (byte) 2);
        this.completionListener = new StateListener(this, (byte) 3);
        this.sessionBuilder = ChannelSectionBuilder.create();
        // duration starts at LongDefaults.UNSET, while the buffer and seek positions start at the
        // zero range.
        this.duration = LongDefaults.UNSET;
        this.bufferPosition = StateFactory.create(new PackedRange(durationMs));
        this.seekPosition = StateFactory.create(new PackedRange(durationMs));
    }

    public final PlaybackStatus getPlaybackState() {
        return (PlaybackStatus) this.playbackStatus.getValue();
    }

    public final boolean isPlaying() {
        // playingState is created with false, so this unboxing cast has a value from the start.
        return (boolean) this.playingState.getValue();
    }

    public final SessionItem getActiveSession() {
        SessionItem session = this.currentItem;
        // Returns null both when no item is set and when the current item is not ready.
        return session != null && session.isReady() ? session : null;
    }

    public final VideoSize getSize() {
        return (VideoSize) this.sizeHolder.getValue();
    }

    public final void setSeekPosition(long position) {
        // Each call publishes a new PackedRange built from the raw long, rather than updating an
        // existing range in place.
        PackedRange followUp = new PackedRange(position);
        this.seekPosition.setValue(followUp);
    }

    public final void setBufferPosition(long position) {
        PackedRange followUp = new PackedRange(position);
        this.bufferPosition.setValue(followUp);
    }
}
