package fl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** RxJava ObservableMap under its R8 name (built with kind 1): source mapped through the function. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class i_2 extends uk.d_2<Object> {
    private final Observable<Object> mapped;

    public i_2(Object source, Object function, int kind) {
        this.mapped = Observable.wrap((ObservableSource<Object>) source).map((Function<Object, Object>) function);
    }

    @Override
    public void k(uk.e_2 observer) {
        mapped.subscribe(observer);
    }
}
