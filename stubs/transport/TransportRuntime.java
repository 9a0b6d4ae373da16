package transport;

/**
 * datatransport's TransportRuntime under an invented name (a copy: callers read its fields): the scheduler events
 * go to (a scheduling.DefaultScheduler) and the clocks that stamp them.
 */
public final class TransportRuntime {
    /** datatransport's Clock. */
    public interface Clock {
        long getTime();
    }

    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Object scheduler;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, Object scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }

    /** The wall clock and the uptime clock of the device. */
    public TransportRuntime(Object scheduler) {
        this(System::currentTimeMillis, android.os.SystemClock::elapsedRealtime, scheduler);
    }
}
