package reporting;

import android.media.metrics.PlaybackStateEvent;

/** media3's MediaMetricsListener's state event builder: a new platform PlaybackStateEvent.Builder. */
public final class PlaybackStateBuilder {
    private PlaybackStateBuilder() {
    }

    public static PlaybackStateEvent.Builder newStateEvent() {
        return new PlaybackStateEvent.Builder();
    }
}
