// Stand-in: Compose animation (animate's onCancel lambda, R8-merged with a kind byte) under its renamed name; members the first-commit copies call.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1 (the one the copies create): cancelling the frame marks its animation state as no longer running. */
public final class DecayLambda implements Function0<Unit> {
    public final DecaySpec state;
    public final byte kind;

    public DecayLambda(DecaySpec state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.isRunning = false;
        return Unit.INSTANCE;
    }
}
