// Stand-in: Compose UI (SemanticsPropertyReceiver) internal under its renamed name; the copies only pass it.
package unnamed;

public interface SemanticsScope {
}
