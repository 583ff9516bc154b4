// Stand-in: Compose UI (Modifier) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ModifierChain extends androidx.compose.ui.Modifier {
}
