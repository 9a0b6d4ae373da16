package reactive

import android.os.Looper
import disposables.DisposableHandle

/** RxJava's MaybeObserver under an invented name. */
interface MaybeCallback<T> {
    fun onSubscribe(d: DisposableHandle)
    fun onSuccess(value: T)
    fun onError(e: Throwable)
    fun onComplete()
}

/** RxJava's SingleObserver under an invented name. */
interface SingleCallback<T> {
    fun onSubscribe(d: DisposableHandle)
    fun onSuccess(value: T)
    fun onError(e: Throwable)
}

/** RxJava's Observer under an invented name. */
interface StreamObserver<T> {
    fun onSubscribe(d: DisposableHandle)
    fun onNext(value: T)
    fun onError(e: Throwable)
    fun onComplete()
}

/** RxJava's and CameraX's runtime checks under an invented name. */
object RuntimeChecks {
    @JvmStatic
    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }

    @JvmStatic
    fun throwIfFatal(e: Throwable) = io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
}
