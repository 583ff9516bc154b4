// Stand-in: Compose's one-argument lambda under the name the lowered Java code gives it; Kotlin keeps its typealias.
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
    /** The back callback: runs the lambda. */
    default void handleBack() {
        invoke(null);
    }
}
