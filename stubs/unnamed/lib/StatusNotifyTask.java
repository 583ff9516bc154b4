package unnamed;

/** Stand-in: the task that tells one StatusListenerEntry's listener the current status, under its renamed name. */
public final class StatusNotifyTask implements Runnable {
    public final StatusListenerEntry entry;
    public final byte kind;

    public StatusNotifyTask(StatusListenerEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        StatusListenerEntry.Listener listener = (StatusListenerEntry.Listener) entry.ref.get();
        if (listener != null) {
            listener.onStatusChanged(entry.owner.getStatus());
        }
    }
}
