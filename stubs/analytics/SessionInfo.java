package analytics;

import media.MediaTimeline;

import schedule.ScheduleFilter;

/**
 * media3's DefaultPlaybackSessionManager.SessionDescriptor under an invented name: one playback
 * session of a window (and media period) of the timeline.
 */
public final class SessionInfo {
    public final String sessionId;
    public final int windowIndex;
    public final ScheduleFilter mediaPeriodId;
    public boolean isCreated;
    public boolean isActive;

    public SessionInfo(String sessionId, int windowIndex, ScheduleFilter mediaPeriodId) {
        this.sessionId = sessionId;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** The session outlives a timeline change only when the timeline stays the same. */
    public boolean isValid(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        return newTimeline != null && newTimeline.equals(oldTimeline);
    }

    /** A session is finished once playback has moved on to a later window (-1: window not known yet). */
    public boolean isFinishedAt(EventTime eventTime) {
        return windowIndex != -1 && eventTime.windowIndex > windowIndex;
    }

    /** Sessions of a media period are matched by it, others by window. */
    boolean belongsTo(int windowIndex, ScheduleFilter mediaPeriodId) {
        return mediaPeriodId != null ? mediaPeriodId.equals(this.mediaPeriodId) : this.mediaPeriodId == null && this.windowIndex == windowIndex;
    }
}
