/*
 * Hands each accepted receiver to one of two dispatch methods. Both get the host's owner, the
 * host's state cast to ActionState, the scope and the target, all fixed at construction.
 */
package unnamed;

public final class ActionDispatcher implements ActionConsumer {
    public final ActionTarget action;
    public final ActionHost host;
    public final byte kind;
    public final ActionScope scope;

    public ActionDispatcher(ActionHost actionHost, ActionScope actionScope, ActionTarget actionTarget, byte b) {
        this.kind = b;
        this.host = actionHost;
        this.scope = actionScope;
        this.action = actionTarget;
    }

    @Override
    public final void accept(Object obj) {
        ActionReceiver actionReceiver = (ActionReceiver) obj;
        // Only kind 0 selects dispatchPrimary. Every other byte, negatives included, goes to
        // dispatchSecondary.
        switch (this.kind) {
            case 0:
                actionReceiver.dispatchPrimary(this.host.owner, (ActionState) this.host.state, this.scope, this.action);
                return;
            default:
                actionReceiver.dispatchSecondary(this.host.owner, (ActionState) this.host.state, this.scope, this.action);
                return;
        }
    }
}
