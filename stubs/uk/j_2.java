package uk;

import io.reactivex.Scheduler;

/** RxJava Scheduler, handing on to the scheduler it wraps. */
public class j_2 extends Scheduler {
    private final Scheduler scheduler;

    public j_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
