/*
 * Executor whose behaviour is set by the mode byte from its constructor. A nonzero mode runs each
 * task at once, on the calling thread, inside execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final byte mode;

    public DirectExecutor(byte mode) {
        this.mode = mode;
    }

    private final void scheduleRunnable(Runnable what) {
    }

    @Override
    public final void execute(Runnable what) {
        switch (this.mode) {
            case 0:
                break;
            default:
                what.run();
                break;
        }
    }
}
