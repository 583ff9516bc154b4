// Stand-in for Compose animation's MutableTransitionState as AnimationUtils reads it: the current state, the
// target and the pending (not yet applied) target. Java, because ObservableValue is a typealias to Kotlin.
package unnamed;

import androidx.compose.runtime.SnapshotState;

public class TransitionState {
    public final ObservableValue targetValue;
    public final ObservableValue pendingValue;
    private final SnapshotState<Object> current;

    public TransitionState(Object initial) {
        current = new SnapshotState<>(initial);
        targetValue = new Cell(initial);
        pendingValue = new Cell(null);
    }

    public Object currentValue() {
        return current.getValue();
    }

    private static final class Cell implements ObservableValue {
        private final SnapshotState<Object> state;

        Cell(Object initial) {
            state = new SnapshotState<>(initial);
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }
    }
}
