package il;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's IoScheduler, handed on to Schedulers.io(). */
public final class j_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.io().createWorker();
    }
}
