// Stand-in: Compose runtime saveable (rememberSaveable: the stand-in keeps no saved-state registry, so the value is remembered) internal under its renamed name; members the first-commit copies call.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class gn1 {
    public static Object v(Object[] inputs, w13 saver, Function0 init, h01 composer, int changed) {
        Object value = composer.O();
        if (value == vz.a) {
            value = init.invoke();
            composer.j0(value);
        }
        return value;
    }
}
