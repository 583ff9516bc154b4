// Stand-in: a CompositionLocal under the name the player's Java code gives it; Kotlin keeps its typealias (LocalKey).
package unnamed;

public class LocalKey<T> extends androidx.compose.runtime.CompositionLocal<T> {
    public LocalKey(kotlin.jvm.functions.Function0<? extends T> defaultValue) {
        super(defaultValue);
    }
}
