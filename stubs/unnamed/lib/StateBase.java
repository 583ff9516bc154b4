// Stand-in: Compose UI (Modifier.Node) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class StateBase {
}
