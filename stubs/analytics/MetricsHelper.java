package analytics;

import android.media.metrics.PlaybackMetrics;

/** media3's MediaMetricsListener helper under an invented name: sets the playback's DRM type. */
public final class MetricsHelper {
    private MetricsHelper() {
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
