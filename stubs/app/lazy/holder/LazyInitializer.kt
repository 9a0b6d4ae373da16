package app.lazy.holder

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's Schedulers under the names their callers use: the IO scheduler. */
object LazyInitializer {
    @JvmField val background: Scheduler = Schedulers.io()
    @JvmField val second: Scheduler = Schedulers.io()
}
