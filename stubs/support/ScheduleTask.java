package support;

import android.util.Log;

import transport.TransportContext;

/**
 * datatransport's DefaultScheduler.schedule body under an invented name (a copy: callers read its fields): the
 * event would go to its context's backend, and none is registered here, so it is dropped with the library's warning.
 */
public final class ScheduleTask implements Runnable {
    public final Object scheduler;
    public final TransportContext context;
    public final Object callback;
    public final Object event;

    public ScheduleTask(Object scheduler, TransportContext context, Object callback, Object event) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        Log.w("DefaultScheduler", "Error scheduling event Transport backend '" + context.backendName + "' is not registered");
    }
}
