// Stand-in: Kotlin stdlib (CoroutineContext.Element) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface CoroutineElement extends r40 {
    ContextKey getKey();

    @Override
    CoroutineElement minusKey(ContextKey key);
}
