package il;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's ComputationScheduler, handed on to Schedulers.computation(). */
public final class e_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return Schedulers.computation().createWorker();
    }
}
