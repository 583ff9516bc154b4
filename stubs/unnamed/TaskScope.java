// Stand-in: CoroutineScope under the name LocalDefaultsFactory gives it (Kotlin keeps A's typealias TaskScope).
package unnamed;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
