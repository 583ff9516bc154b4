// Stand-in: Media3 (the audio-manager supplier AudioFocusManager memoizes) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ManagerSupplier implements Function0<Object> {
    public final Context context;
    public final byte kind;

    public ManagerSupplier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return context.getSystemService(Context.AUDIO_SERVICE);
    }
}
