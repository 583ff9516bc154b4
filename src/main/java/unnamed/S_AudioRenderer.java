/*
 * Holds an audio renderer's event dispatcher and sink-related flags, and defines the runnables
 * posted to report sink events. Each event task keeps the dispatcher holder and reads the
 * AudioEvents listener from its secondary field only when it runs. So the listener set at run time
 * is the one called, and nothing happens if it is null. EventTask carries four event kinds in one
 * class and picks the callback by its kind field.
 */
package unnamed;

// MediaCodecAudioRenderer as far as its audio-sink listener (MediaBridge) reaches it, and the tasks its event dispatcher
// (a TaggedStateHolder of handler and AudioEvents listener) posts; also the holder-bound task and once-only flag of
// TaggedStateHolder.

/** MediaCodecAudioRenderer's sink-facing state. */
final class AudioRenderer {
    final TaggedStateHolder events;
    SessionTracker sessionTracker;
    boolean positionAdvancing;
    boolean discontinuityPending;
    boolean silenceSkipped;
    /**
     * Set by refresh; nothing here reads or clears it.
     */
    boolean refreshRequested;
    WakeupHandle wakeupHandle;

    AudioRenderer(TaggedStateHolder events) {
        this.events = events;
    }

    void refresh() {
        refreshRequested = true;
    }
}

/**
 * Reports a changed audio session id; the kind argument is not kept.
 */
final class IntEventTask implements Runnable {
    private final TaggedStateHolder d;
    private final int value;

    IntEventTask(TaggedStateHolder d, int value, byte kind) {
        this.d = d;
        this.value = value;
    }

    @Override
    public void run() {
        AudioEvents l = (AudioEvents) d.secondary;
        if (l != null) l.onAudioSessionIdChanged(value);
    }
}

final class FlagEventTask implements Runnable {
    private final TaggedStateHolder d;
    private final boolean value;

    /**
     * Takes kind first, unlike the other tasks' constructors.
     */
    FlagEventTask(byte kind, TaggedStateHolder d, boolean value) {
        this.d = d;
        this.value = value;
    }

    @Override
    public void run() {
        AudioEvents l = (AudioEvents) d.secondary;
        if (l != null) l.onSkipSilenceEnabledChanged(value);
    }
}

final class ErrorEventTask implements Runnable {
    private final TaggedStateHolder d;
    private final Exception error;

    ErrorEventTask(TaggedStateHolder d, Exception error, byte kind) {
        this.d = d;
        this.error = error;
    }

    @Override
    public void run() {
        AudioEvents l = (AudioEvents) d.secondary;
        if (l != null) l.onAudioSinkError(error);
    }
}

/** Position advancing (0), underrun (1), track initialized (6) or released (3). */
final class EventTask implements Runnable {
    private final TaggedStateHolder d;
    /**
     * The long-argument constructors set 0 and 1. The config constructor passes its byte, where 6
     * means initialized and any other value means released; for example, kind 3 calls
     * onAudioTrackReleased.
     */
    private final int kind;
    /**
     * For kind 0, a holds the playout start. For kind 1, a, b and c hold buffer size, buffer
     * duration and elapsed time. Otherwise all three are zero.
     */
    private final long a, b, c;
    private final TrackConfig config;

    EventTask(TaggedStateHolder d, long playoutStartMs) {
        this(d, 0, playoutStartMs, 0L, 0L, null);
    }

    EventTask(TaggedStateHolder d, int bufferSize, long bufferSizeMs, long elapsedMs) {
        this(d, 1, bufferSize, bufferSizeMs, elapsedMs, null);
    }

    EventTask(TaggedStateHolder d, TrackConfig config, byte kind) {
        this(d, kind, 0L, 0L, 0L, config);
    }

    private EventTask(TaggedStateHolder d, int kind, long a, long b, long c, TrackConfig config) {
        this.d = d;
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.config = config;
    }

    @Override
    public void run() {
        AudioEvents l = (AudioEvents) d.secondary;
        if (l == null) return;
        switch (kind) {
            case 0: l.onAudioPositionAdvancing(a); break;
            // The buffer size was an int widened to long, so narrowing it back loses nothing.
            case 1: l.onAudioUnderrun((int) a, b, c); break;
            case 6: l.onAudioTrackInitialized(config); break;
            default: l.onAudioTrackReleased(config);
        }
    }
}

/** Runs a pending callback on the holder's handler (kind 3). */
final class TaggedRunnable implements Runnable {
    private final PendingCallback callback;

    /**
     * The holder and kind are not kept; run only calls onReady.
     */
    TaggedRunnable(TaggedStateHolder holder, PendingCallback callback, byte kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onReady();
    }
}

/** A once-only flag: 0 until set to 1. */
final class AtomicFlag extends java.util.concurrent.atomic.AtomicInteger {
    AtomicFlag(int initial) {
        super(initial);
    }
}
