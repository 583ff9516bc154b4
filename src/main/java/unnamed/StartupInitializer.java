/*
 * Resets four stage trackers held by a ComponentHolder whenever the player reports a change,
 * ignoring the change itself. Each tracker field is cast to its concrete tracker type before
 * reset, so a holder with other types throws ClassCastException.
 */
package unnamed;

public final class StartupInitializer implements PlayerListener {

    public final ComponentHolder holder;

    public StartupInitializer(ComponentHolder componentHolder) {
        this.holder = componentHolder;
    }

    @Override
    public final void onChange(PlayerChange change) {
        ComponentHolder componentHolder = this.holder;
        ((FirstStageTracker) componentHolder.firstTracker).reset();
        ((SecondStageTracker) componentHolder.secondTracker).reset();
        ((ThirdStageTracker) componentHolder.thirdTracker).reset();
        ((FinalStageTracker) componentHolder.fourthTracker).reset();
    }
}
