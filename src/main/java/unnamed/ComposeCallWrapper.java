/*
 * Two-argument function that re-runs FileMetadata.render with the key, strings, flag and action
 * captured at construction. It takes the Composer as its first argument and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeCallWrapper implements SuspendFunction2 {
    public final EntryKey owner;
    public final String tag;
    public final String label;
    public final boolean enabled;
    public final ActionFunction options;
    public final short flags;
    public ComposeCallWrapper(EntryKey key, String name, String mimeType, boolean downloadable, ActionFunction function, int i2) {
        this.owner = key;
        this.tag = name;
        this.label = mimeType;
        this.enabled = downloadable;
        this.options = function;
        // Narrowed to short, so bits above 16 are lost: 0x10001 is stored as 1.
        this.flags = (short) i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit 1 is forced on before ChangedFlags.update derives the value handed to render.
        int i = ChangedFlags.update(this.flags | 1);
        FileMetadata.render(this.owner, this.tag, this.label, this.enabled, this.options, composer, i);
        return Unit.INSTANCE;
    }
}
