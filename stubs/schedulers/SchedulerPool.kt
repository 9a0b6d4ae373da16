package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava 2's Schedulers under a second invented name (the NcApi calls are RxJava 2): io is Schedulers.io(). */
object SchedulerPool {
    @JvmField
    val io: Scheduler = Schedulers.io()
}
