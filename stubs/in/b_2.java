package in;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Small working replacement of OkHttp's TaskQueue: c schedules a task after a delay in nanoseconds and repeats it while it asks to. */
public final class b_2 {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(1, runnable -> {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public final void c(a_2 task, long delayNanos) {
        EXECUTOR.schedule(() -> {
            long next = task.a();
            if (next != -1L) {
                c(task, next);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
