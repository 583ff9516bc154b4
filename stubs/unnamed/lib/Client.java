// Stand-in: MediaBrowserServiceCompat's connection record (a library internal) under its renamed name: who is connected;
// when that process dies the record leaves the service's connections.
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

public final class Client extends SessionTracker implements IBinder.DeathRecipient {
    public final String packageName;
    public final int pid;
    public final int uid;

    public Client(BrowserService service, String packageName, int pid, int uid, AtomicCounter callbacks) {
        super(service, callbacks);
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public void binderDied() {
        this.service.connections.remove(((Messenger) this.connection.messenger).getBinder());
    }
}
