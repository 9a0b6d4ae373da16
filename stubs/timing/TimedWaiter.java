package timing;

import android.os.SystemClock;

/**
 * media3's timed wait (ExoPlayerImplInternal.waitUninterruptibly's state) under an invented name: waits on a lock up to a
 * deadline of its clock. done is set by the caller once the deadline is reached.
 */
public final class TimedWaiter {
    /** The clock the deadline is measured on (media3's Clock.elapsedRealtime). */
    public interface Clock {
        long elapsedRealtime();
    }

    public static final Clock SYSTEM = SystemClock::elapsedRealtime;

    public final Clock source;
    public final Object lock;
    public boolean done;
    public long lastCheckMs;

    public TimedWaiter(Clock source, Object lock) {
        this.source = source;
        this.lock = lock;
    }

    /** Takes the clock's time of this check. */
    public void update() {
        lastCheckMs = source.elapsedRealtime();
    }

    /** Waits on lock until notified or the deadline passes; true while the deadline is still ahead. */
    public boolean awaitUntil(Object lock, long deadlineMs) {
        synchronized (lock) {
            long left = deadlineMs - source.elapsedRealtime();
            if (left <= 0) {
                return false;
            }
            try {
                lock.wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return source.elapsedRealtime() < deadlineMs;
        }
    }
}
