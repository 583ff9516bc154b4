// Stand-in: Compose's Modifier under the name the player's Java code gives it; Kotlin keeps its typealias.
package unnamed;

public interface UiModifier extends t42 {
}
