// Stand-in: Compose UI (FocusRequesterModifierNode's target) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class FocusRequestNode {
    public FocusTarget focusTarget;
}
