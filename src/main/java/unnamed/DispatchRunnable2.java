/*
 * Runnable that forwards the payload's two values to the target: kind 0 calls onStart, and any
 * other kind calls onStop.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final DispatchPayload payload;
    public final DispatchTarget target;

    public DispatchRunnable2(DispatchPayload payload, DispatchTarget target, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.onStart(this.payload.first, this.payload.second);
                return;
            // Every non-zero kind, negative bytes included, takes the onStop path.
            default:
                this.target.onStop(this.payload.first, this.payload.second);
                return;
        }
    }
}
