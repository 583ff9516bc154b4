// Stand-in: Compose runtime (a ProvidableCompositionLocal with its default factory; kind tells static from dynamic) internal under its renamed name; members the first-commit copies call.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public class DefaultsLocal extends ProvidableCompositionLocal<Object> {
    public final byte kind;

    public DefaultsLocal(Function0<Object> defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }
}
