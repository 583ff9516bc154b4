// Stand-in: Compose UI (FocusEventModifierNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface FocusEventReceiver {
    void onFocusEvent(FocusStatus state);
}
