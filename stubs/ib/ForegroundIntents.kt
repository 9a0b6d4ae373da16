package ib

import kotlinx.coroutines.Job

/**
 * WorkManager's SystemForegroundDispatcher (stand-in type: nothing makes one): [service] its processor,
 * [host] its constraints tracker, [payload] its task executor (target the coroutine dispatcher); the
 * work specs whose constraints it tracks ([pending]) and the tracking jobs ([resolved]).
 */
abstract class ForegroundIntents(@JvmField val service: Service, @JvmField val host: dv.y_2, @JvmField val payload: Payload) : fb.f_2 {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = LinkedHashMap<Any?, jb.p_2>()

    @JvmField
    val resolved = HashMap<Any?, Job>()

    /** The Processor: [tracker] the running work. */
    class Service(@JvmField val tracker: Tracker)

    /** The running work by id, guarded by [lock]. */
    class Tracker {
        @JvmField
        val lock = Any()

        @JvmField
        val running = HashMap<String, Entry>()

        fun find(key: String): Entry? = running[key]
    }

    /** A running work's wrapper: [info] its work spec. */
    class Entry(@JvmField val info: jb.p_2)

    /** The task executor: [target] its coroutine dispatcher. */
    class Payload(@JvmField val target: Any?)
}
