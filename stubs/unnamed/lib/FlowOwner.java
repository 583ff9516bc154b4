// Stand-in: kotlinx.coroutines internal (the owner of a flow step that hops onto its own executor) under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;

public class FlowOwner {
    /** Where the suspended step resumes. */
    public final Executor executor;

    public FlowOwner(Executor executor) {
        this.executor = executor;
    }

    /**
     * The suspend step schedule(host, value): the caller suspends and is resumed with value on the host's executor.
     * A SuspendStateMachine re-entering here marked resumed (top bit of label) has made the hop, so its completion
     * is resumed with the saved result.
     */
    public static Object schedule(FlowOwner host, Object value, Continuation<Object> continuation) {
        if (continuation instanceof SuspendStateMachine) {
            SuspendStateMachine state = (SuspendStateMachine) continuation;
            if ((state.label & 0x80000000) != 0) {
                state.label &= 0x7fffffff;
                state.getCompletion().resumeWith(state.result);
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
        host.executor.execute(() -> continuation.resumeWith(value));
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
