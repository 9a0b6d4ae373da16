package schedule;

import androidx.media3.exoplayer.source.MediaSource;

/** media3's MediaSource.MediaPeriodId under an invented name: holds media3's, which tells which period an event is for. */
public final class ScheduleFilter {
    public final MediaSource.MediaPeriodId id;

    public ScheduleFilter(MediaSource.MediaPeriodId id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScheduleFilter && id.equals(((ScheduleFilter) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
