package app.cloud.api;

import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import net.HttpResponse;
import qp.y_2;
import reactive.EventObserver;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import uk.d_2;
import uk.e_2;

/**
 * Retrofit's RxJava 2 CallExecuteObservable (kind 3, the only kind built): runs the call when
 * subscribed and emits its response as {@link HttpResponse}. Hands on to the library's synchronous
 * RxJava2CallAdapterFactory adapter for Observable&lt;Response&lt;Object&gt;&gt;.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 extends d_2<Object> {
    private static final Type RESPONSE_OBSERVABLE = TypeToken.getParameterized(Observable.class,
            TypeToken.getParameterized(Response.class, Object.class).getType()).getType();

    // kind is kept but changes nothing in this stub.
    public final int kind;
    private final y_2 call;

    public f_2(int kind, y_2 call) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public void k(final e_2 observer) {
        retrofit2.CallAdapter adapter = RxJava2CallAdapterFactory.create()
                .get(RESPONSE_OBSERVABLE, new Annotation[0], null);
        Observable<Response<Object>> responses = (Observable<Response<Object>>) adapter.adapt(call);
        responses.subscribe(new Observer<Response<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<Object> response) {
                // Each response goes on wrapped in HttpResponse, where Retrofit's
                // CallExecuteObservable emits the Response itself.
                observer.I(new HttpResponse<>(response));
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.d();
            }
        });
    }

    /** subscribe with an observer under the invented RxJava 2 Observer name. */
    public final void j(final EventObserver observer) {
        subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object value) {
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
}
