// Stand-in: Media3 (an analytics listener told of loads) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ActionReceiver {
    void dispatchPrimary(Object owner, ActionState state, ActionScope scope, ActionTarget action);

    void dispatchSecondary(Object owner, ActionState state, ActionScope scope, ActionTarget action);
}
