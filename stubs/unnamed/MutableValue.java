// Stand-in: Compose's MutableState under the name the player's Java code gives it; Kotlin keeps its typealias.
package unnamed;

public interface MutableValue extends StateHolder2 {
}
