// Stand-in: Compose's FocusRequester under the name the track sheet gives it; Kotlin keeps its typealias.
package unnamed;

public class SelectionHolder extends androidx.compose.ui.focus.FocusRequester {
}
