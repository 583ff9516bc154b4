// Stand-in: Compose's Composer under the name (and with the member names) the player's Java code gives it;
// Kotlin keeps its typealias. The composition builds its composers as UiComposer (see LoweredNames).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import java.util.ArrayList;
import java.util.HashMap;

public class UiComposer extends h01 {
    public UiComposer(Composition composition, HashMap<String, ArrayList<Object>> slots) {
        super(composition, slots);
    }

    public void startNode() {
        startReusableNode();
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    /** currentCompositionLocalMap, as the LocalsMap the node setter takes. */
    public LocalsMap currentLocals() {
        return new LocalsMap(currentLocalValues());
    }
}
