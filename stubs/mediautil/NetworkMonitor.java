package mediautil;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

/**
 * media3's NetworkTypeObserver under an invented name: the device's current network type as media3's C.NETWORK_TYPE_*
 * (0 unknown, 1 offline, 2 wifi, 3..5 2G..4G, 6 cellular unknown, 7 ethernet, 8 other, 9 5G SA).
 */
public final class NetworkMonitor {
    private final NetworkTypeObserver observer;

    private NetworkMonitor(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    public static NetworkMonitor get(Context context) {
        Context app = context.getApplicationContext();
        return new NetworkMonitor(NetworkTypeObserver.getInstance(app != null ? app : context));
    }

    public int getType() {
        return observer.getNetworkType();
    }
}
