package support;

import com.google.android.datatransport.TransportScheduleCallback;

import events.EventPayload;
import scheduling.DefaultScheduler;
import transport.TransportContext;

/**
 * datatransport's DefaultScheduler.schedule step under an invented name (callers read its fields): hands the event on
 * to the library's scheduler, which drops it (no backend is registered here).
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
        TransportScheduleCallback done = callback instanceof TransportScheduleCallback ? (TransportScheduleCallback) callback : e -> { };
        ((DefaultScheduler) scheduler).schedule(context.context, ((EventPayload) event).event, done);
    }
}
