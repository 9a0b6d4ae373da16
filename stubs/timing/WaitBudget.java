package timing;

/** The start time and timeout of a timed wait (media3's waitUninterruptibly arguments) under an invented name. */
public final class WaitBudget {
    /** media3's C.TIME_UNSET. */
    public static final long UNSET = Long.MIN_VALUE + 1;

    public long startTime;
    public final long timeout;

    public WaitBudget(long timeout) {
        this.startTime = UNSET;
        this.timeout = timeout;
    }

    /** The start time, taken from the clock when it is not set yet. */
    public static long adjust(TimedWaiter.Clock source, long startTime) {
        return startTime == UNSET ? source.elapsedRealtime() : startTime;
    }
}
