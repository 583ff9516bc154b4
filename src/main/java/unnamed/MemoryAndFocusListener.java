/*
 * Forwards configuration changes and window focus to the ViewModelHolder, and empties its resource
 * and vector caches when memory runs low.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class MemoryAndFocusListener implements ComponentCallbacks2,
        ViewTreeObserver.OnWindowFocusChangeListener {

    public final ViewModelHolder host;

    public MemoryAndFocusListener(final ViewModelHolder host) {
        this.host = host;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        this.host.applyConfiguration(newConfig);
    }

    @Override
    public final void onLowMemory() {
        final var owner = this.host;
        final var entries = owner.resourceCache.entries;
        entries.clear();
        final var cache = owner.vectorCache;

        // Eviction holds the cache's monitor, so it cannot interleave with other code that
        // synchronizes on the same cache.
        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override
    public final void onTrimMemory(final int level) {
        final var owner = this.host;
        final var entries = owner.resourceCache.entries;
        entries.clear();
        final var cache = owner.vectorCache;

        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        this.host.windowState.focused.setValue(hasFocus);
    }
}
