package il;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava's ComputationScheduler, handed on to Schedulers.computation(). */
public final class e_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.computation().createWorker();
    }
}
