/*
 * Runs one of two callbacks chosen by the byte tag. Tag 0 marks the holder ready and notifies its
 * signal. Any other tag draws: it reads the holder's presenter and translation, opens a render
 * context, translates it, lets the presenter draw and restores the saved state.
 */
package unnamed;

import kotlin.Unit;

public final class StateActionHandler implements Callback {

    public final StateHolder holder;
    public final byte switchingField;

    public StateActionHandler(StateHolder stateHolder, byte b) {
        this.switchingField = b;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchingField) {
            case 0:
                ActionEvent event = (ActionEvent) obj;
                StateHolder stateHolder = this.holder;
                // The flag is set before notifyReady, so anything reacting to the signal already
                // sees isReady as true.
                stateHolder.isReady = true;
                stateHolder.signal.notifyReady();
                return unit;
            default:
                DrawScope drawScope = (DrawScope) obj;
                StateHolder stateHolder2 = this.holder;
                Presenter presenter = stateHolder2.presenter;
                float translationX = stateHolder2.translationX;
                float translationY = stateHolder2.translationY;
                DrawContext drawContext = drawScope.beginRender();
                long save = drawContext.save();
                drawContext.getLayer().begin();
                // The save count is taken before the layer begins. The finally block restores to
                // it even if translate or present throws, so the context is not left translated.
                try {
                    ((AtomicCounter) drawContext.target).translate(translationX, translationY, 0L);
                    presenter.present(drawScope);
                } finally {
                    VersionTable.restore(drawContext, save);
                }
                return unit;
        }
    }
}
