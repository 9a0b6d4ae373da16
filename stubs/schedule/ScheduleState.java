package schedule;

import media.TrackFormat;

/** media3's MediaLoadData under an invented name: what was loaded, its track type and format. */
public final class ScheduleState {
    public final int dataType;
    public final int trackType;
    public final TrackFormat format;

    public ScheduleState(int dataType, int trackType, TrackFormat format) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
    }
}
