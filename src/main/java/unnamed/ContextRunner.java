package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** withContext in the lowered form coroutine classes call it: (context, block, continuation). */
public final class ContextRunner {
    private ContextRunner() {
    }

    @SuppressWarnings("unchecked")
    public static Object runOn(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
