/*
 * When run, registers a connectivity receiver that passes networkType's value to the notifier on
 * each broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in: Media3 NetworkTypeObserver's init step under its renamed name: listens for connectivity
 * changes and hands each network type to the StatusNotifier.
 */
public final class InitializeTask implements Runnable {
    public final StatusNotifier notifier;
    public final Context context;
    public final byte kind;

    public InitializeTask(StatusNotifier notifier, Context context, byte kind) {
        this.notifier = notifier;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifier.setStatus(networkType(context));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** C.NETWORK_TYPE_*: 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other. */
    static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            // Mobile always gives 6 in this stub, while Media3 splits cellular by subtype into 2G
            // to 5G types.
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
