// Stand-in: kotlin.jvm.internal.PropertyReference0 (a bound property reference) under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class q82 extends kotlin.jvm.internal.PropertyReference0 {
    /** The bound receiver (CallableReference.receiver). */
    public final Object m;

    public q82(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
        this.m = receiver;
    }

    /** invoke(): the property's value. */
    public Object b() {
        return invoke();
    }

    /** computeReflected(): the reflected callable for this reference. */
    public abstract yg1 d();

    @Override
    protected kotlin.reflect.KCallable computeReflected() {
        return d();
    }
}
