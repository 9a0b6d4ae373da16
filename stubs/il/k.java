package il;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's NewThreadScheduler, handed on to Schedulers.newThread(). */
public final class k extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.newThread().createWorker();
    }
}
