/*
 * Adapts one fixed target to two callback interfaces: handle binds it to a LifecycleListener
 * argument, and accept hands it to a Receiver argument.
 */
package unnamed;

public final class ConsumerAdapter2 implements EventConsumer, f20 {

    public final byte mode;
    public final Target target;

    public ConsumerAdapter2(Target target, byte mode) {
        this.mode = mode;

        this.target = target;
    }

    @Override
    public void handle(Object o) {
        // Both branches make the same bind call, so mode does not change the result.
        switch (mode) {
            case 0:
                ((LifecycleListener) o).bind(this.target);
                break;
            default:
                ((LifecycleListener) o).bind(this.target);
                break;
        }

    }

    @Override
    public void accept( Object o) {
        ((Receiver) o).receive(this.target);
    }
}
