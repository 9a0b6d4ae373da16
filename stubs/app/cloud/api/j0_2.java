package app.cloud.api;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** RxJava 2's ObservableSingleSingle (kind 0, the only kind built): source.singleOrError(). */
public final class j0_2<T> extends Single<T> {
    /**
     * kind is kept but changes nothing in this stub.
     */
    public final int kind;
    private final Single<T> single;

    public j0_2(int kind, Observable<T> source) {
        this.kind = kind;
        this.single = source.singleOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
