package schedule;

/** media3's MediaSourceEventListener.EventDispatcher under an invented name: the window and period the events are for. */
public final class ScheduleKey {
    public final int windowIndex;
    public final ScheduleFilter mediaPeriodId;

    public ScheduleKey(int windowIndex, ScheduleFilter mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
