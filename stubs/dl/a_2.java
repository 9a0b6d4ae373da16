package dl;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

/** RxJava 2's ObservableIgnoreElementsCompletable: source.ignoreElements(). */
public final class a_2 extends Completable {
    private final Completable completable;

    public a_2(Observable<?> source) {
        this.completable = source.ignoreElements();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
