package unnamed;

import android.os.Handler;
import android.os.Message;

/** MediaControllerImplBase's flush handler (kind 1): a message flushes the controller's queued commands. */
public final class TaggedHandlerCallback implements Handler.Callback {
    private final TaggedStateHolder holder;

    public TaggedHandlerCallback(TaggedStateHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message message) {
        holder.flushCommands();
        return true;
    }
}
