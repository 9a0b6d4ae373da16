package il;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava's SingleScheduler, handed on to Schedulers.single(). */
public final class s_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.single().createWorker();
    }
}
