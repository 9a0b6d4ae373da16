package rx;

import androidx.annotation.Nullable;

/** RxJava 2's Observer; its values and errors are not marked non-null here. */
public interface Observer<T> extends io.reactivex.Observer<T> {
    @Override
    void onNext(@Nullable T t);

    @Override
    void onError(@Nullable Throwable e);
}
