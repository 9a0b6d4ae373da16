package transport;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * datatransport's TransportRuntime under an invented name (callers read its fields): the scheduler events go to (a
 * scheduling.DefaultScheduler) and the library's clocks that stamp them.
 */
public final class TransportRuntime {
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
        this(new WallTimeClock(), new UptimeClock(), scheduler);
    }
}
