package processing;

import analytics.MetricsListener;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;

/**
 * media3's MediaMetricsListener report lambdas under an invented name: the event goes to the platform playback session
 * (kind 18 a network event, 19 an error event, 21 a state event).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    private final MetricsListener stats;
    private final Object event;

    public IndexedRunnable(int kind, MetricsListener stats, Object event) {
        this.kind = kind;
        this.stats = stats;
        this.event = event;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                stats.playbackSession.reportNetworkEvent((NetworkEvent) event);
                break;
            case 19:
                stats.playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) event);
                break;
            default:
                stats.playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) event);
                break;
        }
    }
}
