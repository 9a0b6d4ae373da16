package app.cloud.api;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import org.reactivestreams.Subscriber;

/**
 * RxJava 2's FlowableFromObservable (kind 0, the only kind built): source.toFlowable(MISSING), as
 * Retrofit's RxJava 2 adapter makes it.
 */
public final class v_2<T> extends Flowable<T> {
    public final int kind;
    private final Flowable<T> flowable;

    public v_2(int kind, Observable<T> source) {
        this.kind = kind;
        this.flowable = source.toFlowable(BackpressureStrategy.MISSING);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        flowable.subscribe(subscriber);
    }
}
