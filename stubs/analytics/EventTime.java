package analytics;

import media.MediaTimeline;

import schedule.ScheduleFilter;

/** media3's AnalyticsListener.EventTime under an invented name: when and where in the timeline an event happened. */
public final class EventTime {
    public final long realtimeMs;
    public final MediaTimeline timeline;
    public final int windowIndex;
    public final ScheduleFilter mediaPeriodId;

    public EventTime(long realtimeMs, MediaTimeline timeline, int windowIndex, ScheduleFilter mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
