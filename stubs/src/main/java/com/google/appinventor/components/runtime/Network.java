// Stand-in for the app builder's Network component: reports when the device connects.
package com.google.appinventor.components.runtime;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/** A non-visible component. Once initialized, it raises OnConnect each time a network becomes available. */
public class Network implements Component {
    private final Form container;

    public Network(Form container) {
        this.container = container;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    /** Listens to the device's default network; OnConnect is raised on the main thread. */
    public void Initialize() {
        Handler main = new Handler(Looper.getMainLooper());
        container.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(android.net.Network network) {
                main.post(() -> EventDispatcher.dispatchEvent(Network.this, "OnConnect"));
            }
        });
    }
}
