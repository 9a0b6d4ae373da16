package schedule;

/** media3's MediaSource.MediaPeriodId under an invented name: which period of the timeline (by its uid) an event is for. */
public final class ScheduleFilter {
    public final Object periodUid;
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public ScheduleFilter(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber);
    }

    public ScheduleFilter(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleFilter)) {
            return false;
        }
        ScheduleFilter other = (ScheduleFilter) o;
        return java.util.Objects.equals(periodUid, other.periodUid) && windowSequenceNumber == other.windowSequenceNumber
                && adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(periodUid, windowSequenceNumber, adGroupIndex, adIndexInAdGroup);
    }
}
