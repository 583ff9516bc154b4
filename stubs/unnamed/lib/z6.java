// Stand-in: kotlinx.coroutines (CoroutineScope(context)) internal under its renamed name; members the first-commit copies call.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class z6 {
    public static h30 f(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
