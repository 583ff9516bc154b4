package unnamed;

/** The two answers of a confirm dialog (ActionTask kind 0 confirms, any other cancels). */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
