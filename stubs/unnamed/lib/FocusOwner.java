// Stand-in: Compose UI (FocusOwner, a FocusManager) internal under its renamed name; members the first-commit copies call.
// Java, listed for Kotlin (ComposeView.getFocusOwner returns it).
package unnamed;

public interface FocusOwner extends androidx.compose.ui.focus.FocusManager {
}
