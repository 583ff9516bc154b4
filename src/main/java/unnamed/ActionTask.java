package unnamed;

public final class ActionTask implements wy0 {
  public final byte kind;
  public final ConfirmListener target;

  public ActionTask(ConfirmListener target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object b() {
    // Kind 0 calls onConfirm. Every other value calls onCancel. Both return j14.a.
    switch (this.kind) {
      case 0:
        this.target.onConfirm();
        return j14.a;
      default:
        this.target.onCancel();
        return j14.a;
    }
  }
}
