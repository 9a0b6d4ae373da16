package il;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava's NewThreadScheduler, handed on to Schedulers.newThread(). */
public final class k extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.newThread().createWorker();
    }
}
