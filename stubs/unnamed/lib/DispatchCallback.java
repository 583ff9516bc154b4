// Stand-in: Compose UI (AndroidComposeView's merged lambdas, as its root modifier node makes them) under its renamed
// name; members the first-commit copies call. Kind 4 holds a FocusDirection: the found target requests focus.
// Kind 5 holds the root node: the window-insets rulers block, which has no insets to give in the stand-in host.
package unnamed;

import kotlin.Unit;

public final class DispatchCallback implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final byte kind;

    public DispatchCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 4) {
            return FocusTarget.performRequestFocus((FocusTarget) arg);
        }
        return Unit.INSTANCE;
    }
}
