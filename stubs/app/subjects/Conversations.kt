package app.subjects

import app.notifications.LoadErrorState
import app.notifications.LoadStatus
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava 2's BehaviorSubject under the name the conversation list's load state uses: valueRef is its value cell
 * (the last value, LoadStatus.COMPLETE once completed, a LoadErrorState once failed), subscribeObserver is subscribe.
 */
class Conversations(private val real: BehaviorSubject<Boolean>) {
    val valueRef: AtomicReference<Any?>
        get() = AtomicReference(
            when {
                real.hasComplete() -> LoadStatus.COMPLETE
                real.hasThrowable() -> LoadErrorState(real.throwable!!)
                else -> real.value
            }
        )

    fun subscribeObserver(observer: Observer<in Boolean>) = real.subscribe(observer)
}
