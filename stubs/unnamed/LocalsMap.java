// Stand-in: Compose's CompositionLocalMap under the name the player's Java code gives it; Kotlin keeps its typealias.
package unnamed;

public class LocalsMap extends LocalValueMap {
    public LocalsMap(java.util.Map<androidx.compose.runtime.CompositionLocal<?>, Object> values) {
        super(values);
    }
}
