package el;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;

/** RxJava 2's ObservableSingleMaybe (kind 2, the only kind built): source.singleElement(). */
public final class b_2<T> extends Maybe<T> {
    public final int kind;
    private final Maybe<T> maybe;

    public b_2(int kind, Observable<T> source) {
        this.kind = kind;
        // Unlike RxJava's class, delegates to singleElement's own Maybe.
        this.maybe = source.singleElement();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
