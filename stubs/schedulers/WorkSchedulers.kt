package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava 2's Schedulers under an invented name. */
object WorkSchedulers {
    @JvmField
    val IO: Scheduler = Schedulers.io()
}
