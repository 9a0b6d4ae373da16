/*
 * Bundles a scheduler, clock and logger with a map of scheduled work that starts empty. TAG is
 * computed once through AppLogger.forTag and shared by all instances.
 */
package app.work;

import app.core2.AppLogger;
import app.core2.Logger;
import app.scheduling.Clock;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = AppLogger.forTag("DelayedWorkTracker");
    public final AccountSettings alarmScheduler;
    public final Clock clock;
    public final Logger logger;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(AccountSettings scheduler, Clock clock, Logger logger) {
        this.alarmScheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
        this.scheduledWork = new HashMap();
    }
}
