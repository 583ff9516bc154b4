/*
 * Tracks the nesting path of adapter lookups for one Moshi instance so errors can say where they
 * arose, and publishes adapters collected during a lookup once the outermost scope closes.
 * popScope removes the last entry of pathStack, and addPathToMessage lists entries from last to
 * first.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsonErrorContext {
    public final Moshi moshi;
    public final ArrayList pendingAdapters;
    public final ArrayDeque pathStack;
    public boolean wrapping;

    public JsonErrorContext(Moshi moshi) {
        this.moshi = moshi;
        this.pendingAdapters = new ArrayList();
        this.pathStack = new ArrayDeque();
    }

    public final IllegalArgumentException addPathToMessage(IllegalArgumentException iae) {
        // Only the first call decorates a message; the flag is never cleared here, so every later
        // call on this context returns its argument unchanged.
        if (this.wrapping) {
            return iae;
        }
        this.wrapping = true;
        ArrayDeque arrayDeque = this.pathStack;
        // A lone entry without a field name adds nothing to the message, so the original exception
        // is returned.
        if (arrayDeque.size() == 1) {
            if (((PathEntry) arrayDeque.getFirst()).fieldName == null) {
                return iae;
            }
        }
        StringBuilder sb = new StringBuilder(iae.getMessage());
        // Newest entry first, each on its own line as "for <type> <field>", or just the type when
        // the field name is null.
        Iterator it = arrayDeque.descendingIterator();
        while (it.hasNext()) {
            PathEntry entry = (PathEntry) it.next();
            sb.append("\nfor ");
            Type type = entry.type;
            String ann = entry.fieldName;
            sb.append(type);
            if (ann != null) {
                sb.append(' ').append(ann);
            }
        }
        return new IllegalArgumentException(sb.toString(), iae);
    }

    public final void popScope(boolean z) {
        this.pathStack.removeLast();
        if (!this.pathStack.isEmpty()) {
            return;
        }
        // When the outermost scope closes, moshi.b is told to remove; pending adapters are
        // published only when z is true.
        this.moshi.b.remove();
        if (!z) {
            return;
        }
        synchronized (this.moshi.c) {
            ArrayList arrayList = this.pendingAdapters;
            for (int i = 0; i < arrayList.size(); i++) {
                PathEntry pathEntry = (PathEntry) this.pendingAdapters.get(i);
                // If the key already held an adapter, that one is put back and copied into the
                // entry, so an adapter registered earlier wins over the pending one.
                JsonAdapter jsonAdapter = (JsonAdapter) this.moshi.c.put(pathEntry.cacheKey, pathEntry.adapter);
                if (jsonAdapter != null) {
                    pathEntry.adapter = jsonAdapter;
                    this.moshi.c.put(pathEntry.cacheKey, jsonAdapter);
                }
            }
        }
    }
}
