package analytics;

import java.util.HashMap;
import java.util.UUID;

import media.MediaTimeline;

import schedule.ScheduleFilter;

/**
 * media3's DefaultPlaybackSessionManager under an invented name: one session per window and
 * media period, the current one, and the listener told when sessions finish.
 */
public final class SessionManager {
    public final MetricsListener listener;
    public final HashMap<String, SessionInfo> sessions = new HashMap<>();
    public MediaTimeline timeline;
    public String currentSessionId;

    public SessionManager(MetricsListener listener) {
        this.listener = listener;
    }

    /** The id of periodId's session, made (window not known yet) when there is none. */
    public synchronized String getSessionId(MediaTimeline timeline, ScheduleFilter periodId) {
        return sessionFor(-1, periodId).sessionId;
    }

    public synchronized void endCurrentSession(SessionInfo session) {
        if (session.sessionId.equals(currentSessionId)) {
            currentSessionId = null;
        }
        session.isActive = false;
    }

    /** Makes the event's session created and, when none is current, the current one. */
    public synchronized void updateSessions(EventTime eventTime) {
        SessionInfo session = sessionFor(eventTime.windowIndex, eventTime.mediaPeriodId);
        session.isCreated = true;
        if (currentSessionId == null) {
            currentSessionId = session.sessionId;
            session.isActive = true;
        }
    }

    public synchronized void handleEvent(EventTime eventTime) {
        updateSessions(eventTime);
    }

    private SessionInfo sessionFor(int windowIndex, ScheduleFilter periodId) {
        for (SessionInfo info : sessions.values()) {
            if (info.belongsTo(windowIndex, periodId)) {
                return info;
            }
        }
        SessionInfo info = new SessionInfo(UUID.randomUUID().toString(), windowIndex, periodId);
        sessions.put(info.sessionId, info);
        return info;
    }
}
