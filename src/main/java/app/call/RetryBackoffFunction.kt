/*
 * Selector 0 wraps the incoming value in a DispatchAdapter of 5 whose function is a selector-1
 * copy sharing the same counter. Selector 1 turns each error into an error result while no
 * connection exists, and otherwise into a growing delay.
 */
package app.call

import app.support.DispatchAdapter
import ru.pelrotra.talk.activities.CallActivity
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RetryBackoffFunction(
    val activity: CallActivity,
    val counter: AtomicInteger,
    val selector: Int
) : dm.c_2 {

    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> return (input as uk.d_2<*>).f(DispatchAdapter(5, RetryBackoffFunction(activity, counter, 1)))
            else -> {
                val throwable = input as Throwable
                return if (!activity.isConnectionEstablished()) {
                    al.c_2.b(throwable, "exception is null")
                    fl.f_2(1, al.b_2(0, throwable))
                } else {
                    // Exponential backoff: 1, 2, 4, 8, 16 seconds
                    if (counter.get() == 0) counter.set(1)
                    else if (counter.get() < 16) counter.set(counter.get() * 2)
                    // The delay in seconds comes from the shared counter: 0 becomes 1, then 2, 4,
                    // 8 and 16, after which it stays at 16; nothing here resets it.
                    uk.d_2.m(counter.get().toLong(), TimeUnit.SECONDS)
                }
            }
        }
    }
}
