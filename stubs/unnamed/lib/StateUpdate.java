// Stand-in: Media3 (a ListenerSet event of the controller: available commands changed) under its renamed name; members the first-commit copies call.
package unnamed;

public final class StateUpdate implements ListenerEvent {
    public final ComposerState state;
    public final byte kind;

    public StateUpdate(ComposerState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Kind 12: tells the listener the merged commands. */
    @Override
    public void invoke(Object listener) {
        if (kind != 12) {
            throw new IllegalArgumentException("unknown event kind " + kind);
        }
        ((ComposerState.Listener) listener).onValueChanged(state.mergedValue);
    }
}
