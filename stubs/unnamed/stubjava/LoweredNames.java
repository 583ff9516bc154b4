// Stand-in helpers for the Compose names that the lowered Java code uses and Kotlin holds as typealiases
// (UiComposer, UiModifier, IconImage): Kotlin builds their instances here under the Kotlin-visible supertype.
package unnamed.stubjava;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoweredNames {
    public static Composer newComposer(Composition composition, HashMap<String, ArrayList<Object>> slots) {
        return new unnamed.UiComposer(composition, slots);
    }

    public static ImageVector icon(String name) {
        return new unnamed.IconImage(name);
    }

    /** CoroutineScope(context), as the TaskScope Java holds. */
    public static kotlinx.coroutines.CoroutineScope scope(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return (unnamed.TaskScope) () -> scope.getCoroutineContext();
    }

    /** A CompositionLocal that Java holds as a LocalKey. */
    public static final class LocalKeyRef<T> extends unnamed.LocalKey<T> {
        public LocalKeyRef(kotlin.jvm.functions.Function0<? extends T> defaultValue) {
            super(defaultValue);
        }
    }

    /** A snapshot state under every name the lowered code gives states. */
    @SuppressWarnings("unchecked")
    public static unnamed.SnapshotState<Object> state(Object initial) {
        return new StateBox(initial);
    }

    private static final class StateBox implements unnamed.SnapshotState<Object>, unnamed.pk2, unnamed.MutableValue {
        private final androidx.compose.runtime.SnapshotState<Object> state;

        StateBox(Object initial) {
            state = new androidx.compose.runtime.SnapshotState<>(initial);
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }

        @Override
        public String toString() {
            return state.toString();
        }
    }

    /** The chain as a UiModifier: a view of the same elements. */
    public static Modifier modifier(Modifier chain) {
        return chain instanceof unnamed.UiModifier ? chain : new ModifierView(chain);
    }

    private static final class ModifierView implements unnamed.UiModifier {
        private final Modifier chain;

        ModifierView(Modifier chain) {
            this.chain = chain;
        }

        @Override
        public List<Modifier.Element> elements() {
            return chain.elements();
        }
    }
}
