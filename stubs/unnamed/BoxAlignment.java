// Stand-in: Compose's Alignment under the name the player's Java code gives it; Kotlin keeps its typealias.
package unnamed;

public interface BoxAlignment extends androidx.compose.ui.Alignment {
}
