// Stand-in: kotlin.jvm.internal.Ref.ObjectRef (a captured var) as the Java copies name it; members the first-commit copies call.
package unnamed;

/** A mutable cell a lambda writes through: AnimationUpdater publishes its frame into value. */
public final class ListHolder {
    public Object value;
}
