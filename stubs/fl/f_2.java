package fl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import java.util.concurrent.Callable;

/** RxJava ObservableError under its R8 name (built with kind 1): each subscriber gets the supplied error. */
public final class f_2 extends Observable<Object> {
    private final Observable<Object> source;

    @SuppressWarnings("unchecked")
    public f_2(int kind, Callable<?> errorSupplier) {
        this.source = Observable.error((Callable<? extends Throwable>) errorSupplier);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
