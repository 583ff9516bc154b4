// Stand-in: Kotlin stdlib (CoroutineContext, as the copies' R8 merge gives it) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface r40 {
    /** the element of key, or null. */
    r40 get(ContextKey key);

    /** operation(accumulator, element) over the elements, left to right. */
    Object fold(SuspendFunction2 operation, Object initial);

    /** this context with context's elements added, each replacing the one of its key. */
    r40 plus(r40 context);

    /** this context without the element of key; null when nothing is left. */
    r40 minusKey(ContextKey key);
}
