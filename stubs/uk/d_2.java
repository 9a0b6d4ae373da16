package uk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;

/** RxJava Observable: k is subscribeActual, f flatMap, m timer. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class d_2<T> extends Observable<T> {
    public abstract void k(e_2 observer);

    @Override
    protected final void subscribeActual(final Observer<? super T> observer) {
        // Where RxJava leaves subscribeActual abstract, here every subscriber goes to k; one that
        // is not an e_2 is wrapped so that c, I, d and onError reach onSubscribe, onNext,
        // onComplete and onError.
        if (observer instanceof e_2) {
            k((e_2) observer);
            return;
        }
        k(new e_2<T>() {
            @Override
            public void c(wk.b_2 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void I(T value) {
                observer.onNext(value);
            }

            @Override
            public void d() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }

    /** subscribeOn(scheduler) */
    public final d_2<T> l(Scheduler scheduler) {
        // The result is rewrapped by of, so chained calls keep d_2 where RxJava returns a plain
        // Observable.
        return of(subscribeOn(scheduler));
    }

    /** observeOn(scheduler) */
    public final d_2<T> h(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(observer) */
    public final void j(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(observer), for an observer under the app's name for RxJava's Observer (reactive.StreamObserver). */
    public final void j(final reactive.StreamObserver<? super T> observer) {
        subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(new disposables.DisposableHandle() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    private static <T> d_2<T> of(final Observable<T> source) {
        return new d_2<T>() {
            @Override
            public void k(e_2 observer) {
                source.subscribe(observer);
            }
        };
    }

    /** flatMap(mapper) */
    public final Observable f(Object mapper) {
        return flatMap((Function) mapper);
    }

    /** timer(delay, unit) */
    public static Observable<Long> m(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }
}
