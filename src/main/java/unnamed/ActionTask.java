/*
 * Wraps a confirm-or-cancel choice as a no-argument Kotlin function, so a caller can keep the
 * action and run it later against the stored listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask implements Function0 {
  public final byte kind;
  public final ConfirmListener target;

  public ActionTask(ConfirmListener target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Kind 0 calls onConfirm. Every other value calls onCancel. Both return Unit.INSTANCE.
    switch (this.kind) {
      case 0:
        this.target.onConfirm();
        return Unit.INSTANCE;
      default:
        this.target.onCancel();
        return Unit.INSTANCE;
    }
  }
}
