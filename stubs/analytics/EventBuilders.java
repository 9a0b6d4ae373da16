package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;

/** media3's MediaMetricsListener event builders (android.media.metrics) under an invented name. */
public final class EventBuilders {
    private EventBuilders() {
    }

    public static PlaybackErrorEvent.Builder newErrorEvent() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder newNetworkEvent() {
        return new NetworkEvent.Builder();
    }
}
