// Stand-in: Compose UI (AndroidComposeView's configuration, caches and window state) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.content.res.Configuration;
import android.util.LruCache;
import androidx.compose.runtime.MutableState;

public class ViewModelHolder {
    public Configuration configuration;
    public final ResourceCache resourceCache = new ResourceCache();
    public final VectorCache vectorCache = new VectorCache();
    public final WindowState windowState;

    public ViewModelHolder(MutableState focused) {
        this.windowState = new WindowState(focused);
    }

    public void applyConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Resource ids to loaded values. */
    public static final class ResourceCache {
        public final java.util.HashMap entries = new java.util.HashMap();
    }

    /** Loaded vector images. */
    public static final class VectorCache {
        public final LruCache store = new LruCache(16);
    }

    /** Whether the window has focus. */
    public static final class WindowState {
        public final MutableState focused;

        public WindowState(MutableState focused) {
            this.focused = focused;
        }
    }
}
