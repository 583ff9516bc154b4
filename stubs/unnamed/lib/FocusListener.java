// Stand-in: Media3 (AudioFocusManager's player control: the player's message handler) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class FocusListener {
    public final Dispatcher dispatcher;

    public FocusListener(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** HandlerWrapper.sendEmptyMessage. */
    public interface Dispatcher {
        void post(int what);
    }
}
