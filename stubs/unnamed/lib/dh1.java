// Stand-in: kotlin.reflect.KProperty0 under its renamed name; members the first-commit copies call.
package unnamed;

public interface dh1 extends yg1, kotlin.reflect.KProperty0 {
    /** The property's current value. */
    @Override
    Object get();
}
