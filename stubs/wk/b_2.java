package wk;

import io.reactivex.disposables.Disposable;

/** RxJava Disposable: h is isDisposed. */
public interface b_2 extends Disposable {
    boolean h();

    @Override
    default boolean isDisposed() {
        return h();
    }
}
