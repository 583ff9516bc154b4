// Stand-in: Compose's Modifier under its R8 name (the VLC screen's lowered code); Kotlin keeps its typealias.
// UiModifier extends it, so the modifier views that LoweredNames builds are both.
package unnamed;

public interface t42 extends androidx.compose.ui.Modifier {
}
