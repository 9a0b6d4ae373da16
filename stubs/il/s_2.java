package il;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's SingleScheduler, handed on to Schedulers.single(). */
public final class s_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.single().createWorker();
    }
}
