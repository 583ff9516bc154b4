/*
 * Wraps the arguments for a track-selection sheet so it can be called later as a two-argument
 * function. invoke passes the eight stored fields, in constructor order, to
 * TrackSheetKt.TrackSelectionSheet together with the h01 argument and zq1.r(1), then returns
 * j14.a. The trailing flags constructor argument is not kept.
 */
package unnamed;

import java.util.List;

public final class AsyncRequestLoader implements SuspendFunction2 {
    public final Repository request;
    public final FlowSource primary;
    public final FlowSource secondary;
    public final Callback timeout;
    public final SuspendFunction2 fallback;
    public final List items;
    public final Long timestamp;
    public final Callback deadline;

    public AsyncRequestLoader(
                    Repository request, FlowSource primary,
                    FlowSource secondary, Callback timeout,
                    SuspendFunction2 fallback, List items, Long timestamp, Callback deadline, int flags) {
        this.request = request;
        this.primary = primary;
        this.secondary = secondary;
        this.timeout = timeout;
        this.fallback = fallback;
        this.items = items;
        this.timestamp = timestamp;
        this.deadline = deadline;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be an h01 or the cast throws. The second argument is only cast
        // to Integer and null-checked by the getClass call.
        h01 composer = (h01) o;
        ((Integer) o2).getClass();
        TrackSheetKt.TrackSelectionSheet(this.request, this.primary, this.secondary, this.timeout, this.fallback, this.items, this.timestamp, this.deadline,
                composer, zq1.r(1));
        return j14.a;
    }
}
