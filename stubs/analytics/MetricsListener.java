package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import media.MediaTimeline;
import media.PlayerError;
import media.TrackFormat;

import schedule.ScheduleFilter;

import tracking.PendingFormat;

/**
 * media3's MediaMetricsListener under an invented name: the playback's state, formats, error
 * and network type as reported to android.media.metrics' PlaybackSession (posted on executor).
 */
public final class MetricsListener {
    public final Context context;
    public final PlaybackSession playbackSession;
    public final Executor executor;
    public final SessionManager sessionManager = new SessionManager(this);
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public PlaybackMetrics.Builder metricsBuilder;
    public MediaTimeline metricsTimeline;
    public PendingFormat pendingVideo;
    public PendingFormat pendingAudio;
    public PendingFormat pendingText;
    public TrackFormat videoFormat;
    public TrackFormat audioFormat;
    public TrackFormat textFormat;
    public PlayerError pendingError;
    public int discontinuityReason;
    public int loadErrorType;
    public int audioUnderruns;
    public int networkType;
    public int playbackState;
    public boolean dirty;
    public boolean isSeeking;
    public boolean hasError;

    public MetricsListener(Context context, PlaybackSession playbackSession, Executor executor) {
        this.context = context;
        this.playbackSession = playbackSession;
        this.executor = executor;
    }

    /** The metrics being built now follow this timeline and period. */
    public void updateMetrics(MediaTimeline timeline, ScheduleFilter mediaPeriodId) {
        if (mediaPeriodId != null) {
            metricsTimeline = timeline;
        }
    }

    /** Posts a track change (type 0 audio, 1 video, 2 text); a null format means the track ended. */
    public void onFormatChanged(int type, long realtimeMs, TrackFormat format) {
        TrackChangeEvent event = new TrackChangeEvent.Builder(type)
                .setTimeSinceCreatedMillis(realtimeMs - startTimeMs)
                .setTrackState(format != null ? TrackChangeEvent.TRACK_STATE_ON : TrackChangeEvent.TRACK_STATE_OFF)
                .build();
        executor.execute(() -> playbackSession.reportTrackChangeEvent(event));
        dirty = true;
    }

    /** A pending format is applied once it belongs to the current session. */
    public boolean isReady(PendingFormat pending) {
        return pending != null && pending.sessionId.equals(sessionManager.currentSessionId);
    }

    /** The finished session's metrics are dropped when it was the one being built. */
    public void onSessionFinished(EventTime eventTime, String sessionId) {
        if (sessionId.equals(sessionManager.currentSessionId)) {
            metricsBuilder = null;
            metricsTimeline = null;
        }
    }
}
