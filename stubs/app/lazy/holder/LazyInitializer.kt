package app.lazy.holder

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's Schedulers under the names their callers use: the IO scheduler. */
object LazyInitializer {
    @JvmField val background: Scheduler = Schedulers.io()
    @JvmField val second: Scheduler = Schedulers.io()
}
