// Stand-in: kotlin.jvm.internal.Lambda under its renamed name; members the first-commit copies call.
package unnamed;

/** A compiled lambda of the given arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
