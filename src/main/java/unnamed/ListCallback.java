/*
 * Holds a measurement as a list plus a kind byte and hands that list on in two ways: apply
 * delivers it as cues to a lifecycle listener, and invoke passes it with a session to an invoker
 * for either kind.
 */
package unnamed;

import java.util.List;

public final class ListCallback implements EventConsumer, Invocable {
    public final byte kind;
    public final List items;

    public ListCallback(Measurement measurement, byte kind) {
        this.kind = kind;
        this.items = measurement;
    }

    @Override // unnamed.EventConsumer
    public void apply(Object obj) {
        ((LifecycleListener) obj).onCues(this.items);
    }

    @Override // unnamed.Invocable
    public Object invoke(Invoker invoker, Session session, int i) {
        switch (this.kind) {
            case 1:
                return invoker.run(session, this.items);
            default:
                return invoker.run(session, this.items);
        }
    }
}
