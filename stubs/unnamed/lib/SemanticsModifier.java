// Stand-in: Compose UI (SemanticsModifierNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface SemanticsModifier {
    void applySemantics(SemanticsScope scope);
}
