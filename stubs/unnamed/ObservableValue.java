// Stand-in: a Compose State under the name AnimationUtils gives it; Kotlin keeps its typealias (B_Joins.kt).
package unnamed;

public interface ObservableValue extends androidx.compose.runtime.State<Object> {
}
