// Stand-in: Compose UI (SemanticsPropertyKey) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
