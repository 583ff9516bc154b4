// Stand-in: Kotlin stdlib (EmptyCoroutineContext) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class dm0 {
    public static final kotlin.coroutines.CoroutineContext l = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
