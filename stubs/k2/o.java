// Stands in for Play Billing's service connection. This stand-in does not speak the store's
// service protocol, so a bound service still leaves billing unavailable.
package k2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.StoreClient;
import billing.StoreResults;

public final class o implements ServiceConnection {
    public final StoreClient client;
    public final c_2 listener;

    public o(StoreClient client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The stub unbinds at once, so even a successful bind ends with billing unavailable.
        client.appContext.unbindService(this);
        client.q = 0;
        listener.a(StoreResults.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.q = 0;
    }
}
