/*
 * Pushes a new session value into a connected ComposerState. It merges the value with the player
 * value, rebuilds the two derived lists, and notifies listeners and the controller's callback only
 * about what changed. dispatch sends the same owner value over a remote binder for a given player
 * id.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class StateApplier implements LifecycleObserver2, StateListener {
    public final StateValue owner;

    public StateApplier(StateValue owner) {
        this.owner = owner;
    }

    @Override
    public void applyState(final ComposerState composer) {
        final var  controller = composer.controller;

        // Nothing happens when disconnected or when the owner equals the stored session value, so
        // repeated calls with the same value do nothing.
        if (composer.isConnected()) {
            final var  state = composer;

            if (!Objects.equals(state.sessionValue, this.owner)) {
                state.sessionValue = this.owner;

                final var  previousValue = state.mergedValue;
                state.mergedValue = state.merge(state.playerValue, this.owner);

                final var  valueChanged = state.mergedValue.equals(previousValue) ? false : true;
                boolean widthChanged = false;
                boolean heightChanged = false;

                if (valueChanged) {
                    final var  prevWidth = state.primaryList;
                    final var  prevHeight = state.derivedList;

                    state.primaryList = ComposerState.buildPrimaryList(state.sourceList, state.buttons, state.sessionCommands, state.mergedValue, state.extras);
                    // The derived list is built from the freshly rebuilt primary list, so the two
                    // builds must stay in this order.
                    state.derivedList = ComposerState.buildDerivedList(state.primaryList, state.buttons, state.extras, state.sessionCommands, state.mergedValue, state.currentFlags());

                    widthChanged = !state.primaryList.equals(prevWidth);
                    heightChanged = !state.derivedList.equals(prevHeight);

                    // Listeners get event 13 whenever the merged value changed, even if neither
                    // list did.
                    state.listeners.sendEvent(13, new StateUpdate(state, (byte) 12));
                }

                if (heightChanged) {
                    final var  observer = controller;
                    // Both callback paths must run on the controller handler's looper; checkState
                    // fails otherwise.
                    Preconditions.checkState(Looper.myLooper() == observer.handler.getLooper());
                    observer.callback.getClass();
                }

                if (widthChanged) {
                    final var  observer = controller;
                    final boolean onLooper = Looper.myLooper() == observer.handler.getLooper();
                    Preconditions.checkState(onLooper);
                    observer.callback.onListChanged();

                }
            }
        }

    }

    @Override
    public void dispatch(RemoteCallbackBinder dispatcher, int playerId) throws RemoteException {
        dispatcher.onStateChanged(playerId, this.owner);
    }
}
