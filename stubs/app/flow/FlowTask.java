package app.flow;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import net.HttpResponse;
import reactive.EventObserver;
import retrofit2.adapter.rxjava2.Result;

/**
 * Retrofit's RxJava 2 ResultObservable.ResultObserver (kind 1, the only kind built), a small copy:
 * the library's class is package-private. Turns each response (and an error) into a
 * {@link Result} for the downstream observer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowTask implements EventObserver<Object> {
    public final int kind;
    public final EventObserver observer;

    public FlowTask(int kind, EventObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object response) {
        observer.onNext(Result.response(((HttpResponse<Object>) response).response));
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            observer.onNext(Result.error(throwable));
        } catch (Throwable t) {
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
