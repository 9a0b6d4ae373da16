package schedule;

/** media3's MediaSourceEventListener.onDownstreamFormatChanged under an invented name. */
public interface ScheduleListener {
    void onEvent(int windowIndex, ScheduleFilter mediaPeriodId, ScheduleState loadData);
}
