/*
 * Registers a connecting client with the BrowserService held by serviceHolder. run removes any
 * entry for the client's binder token, matches the uid against pendingConnections, stores a Client
 * under that token in connections, and links it to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;

public final class ServiceConnectionTask implements Runnable {
    public final MediaBridge serviceHolder;
    public final AtomicCounter client;
    public final int uid;
    public final String packageName;
    public final int pid;

    public ServiceConnectionTask(
            MediaBridge serviceHolder,
            AtomicCounter client,
            int uid,
            String packageName,
            int pid,
            Bundle bundle
    ) {
        this.serviceHolder = serviceHolder;
        this.client = client;
        this.uid = uid;
        this.packageName = packageName;
        this.pid = pid;
    }

    @Override
    public final void run() {
        AtomicCounter client = this.client;
        Messenger messenger = (Messenger) client.messenger;
        // The Messenger's binder is the key in connections, and any record stored under it is
        // dropped before the new one is put.
        IBinder token = messenger.getBinder();
        ((BrowserService) serviceHolder.service).connections.remove(token);
        BrowserService service = (BrowserService) serviceHolder.service;
        Client client1 = null;
        // Only the first pending record with a matching uid is used, and it is removed even when
        // the given packageName and pid are kept.
        Iterator it = service.pendingConnections.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Client pending = (Client) it.next();
            if (pending.uid != uid) {
                continue;
            }
            // Without a usable package name or pid, reuse the pending record's identity
            if (TextUtils.isEmpty(packageName) || pid <= 0) {
                client1 = new Client(service, pending.packageName, pending.pid, pending.uid, client);
            }
            it.remove();
            break;
        }
        // Reached when no uid matched, or when a match was found but packageName is non-empty and
        // pid is positive.
        if (client1 == null) {
            client1 = new Client(service, packageName, pid, uid, client);
        }

        service.connections.put(token, client1);
        try {
            // The Client acts as the death recipient; if the binder is already dead, the failure
            // is only logged and the entry stays in connections.
            token.linkToDeath(client1, 0);
        } catch (RemoteException e) {
            LogUtils.log("MBServiceCompat", "IBinder is already dead.");
        }
    }
}
