/*
 * Two-argument function that re-invokes ComposeRunner.compose with the six values captured at
 * construction. It takes the Composer as its first argument, requires a Number as its second, and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class LambdaAction extends LambdaBase implements SuspendFunction2 {
    /**
     * Field names differ from the types they hold: this field holds the ScreenState, modifier the
     * ActionFunction, content the Modifier and callbacks the Content. compose receives them in
     * constructor order.
     */
    public final ScreenState composer;
    public final ActionFunction modifier;
    public final Modifier content;
    public final SlotConfig slots;
    public final DisplayOptions options;
    public final Content callbacks;
    public final int flags;

    public LambdaAction(ScreenState screenState, ActionFunction actionFunction, Modifier modifier, SlotConfig slotConfig, DisplayOptions displayOptions, Content content, int i) {
        // The arity 2 passed to LambdaBase matches the two arguments that invoke takes.
        super(2);
        this.composer = screenState;
        this.modifier = actionFunction;
        this.content = modifier;
        this.slots = slotConfig;
        this.options = displayOptions;
        this.callbacks = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int i = this.flags | 1;
        int i2 = ChangedFlags.update(i);
        ComposeRunner.compose(this.composer, this.modifier, this.content, this.slots, this.options, this.callbacks, composer, i2);
        return Unit.INSTANCE;
    }
}
