// Stand-in: Kotlin stdlib (FunctionReferenceImpl bound to a receiver: what `receiver::name` names) internal under its
// renamed name; members the first-commit copies call. The unbound form is FunctionReferenceBase.
package unnamed;

public abstract class BoundFunctionReference extends FunctionReferenceBase {
    public final Object receiver;

    public BoundFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.receiver = receiver;
    }

    /** The body under the name R8-merged classes give it. */
    public abstract Object getContent();

    /** Function0.invoke: calls the referenced function on the receiver. */
    public Object invoke() {
        return getContent();
    }
}
