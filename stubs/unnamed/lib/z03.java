// Stand-in: kotlin.jvm.internal.Reflection (its factory field) under its renamed name; members the first-commit copies call.
package unnamed;

public final class z03 {
    /** Reflection.factory. */
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();

    private z03() {
    }
}
