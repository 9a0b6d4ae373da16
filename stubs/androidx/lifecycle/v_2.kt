package androidx.lifecycle

/** Lifecycle.Event (lifecycle): the same constants; event is the library's value. */
class v_2 private constructor(@JvmField val event: Lifecycle.Event) {
    override fun toString(): String = event.toString()

    /**
     * Unlike the library's enum, these constants have no ordinal, values or valueOf, nor
     * targetState, upFrom or downTo.
     */
    companion object {
        @JvmField val ON_CREATE = v_2(Lifecycle.Event.ON_CREATE)
        @JvmField val ON_START = v_2(Lifecycle.Event.ON_START)
        @JvmField val ON_RESUME = v_2(Lifecycle.Event.ON_RESUME)
        @JvmField val ON_PAUSE = v_2(Lifecycle.Event.ON_PAUSE)
        @JvmField val ON_STOP = v_2(Lifecycle.Event.ON_STOP)
        @JvmField val ON_DESTROY = v_2(Lifecycle.Event.ON_DESTROY)
        @JvmField val ON_ANY = v_2(Lifecycle.Event.ON_ANY)

        /** The constant that stands for the library's event. */
        @JvmStatic
        fun of(event: Lifecycle.Event): v_2 = when (event) {
            Lifecycle.Event.ON_CREATE -> ON_CREATE
            Lifecycle.Event.ON_START -> ON_START
            Lifecycle.Event.ON_RESUME -> ON_RESUME
            Lifecycle.Event.ON_PAUSE -> ON_PAUSE
            Lifecycle.Event.ON_STOP -> ON_STOP
            Lifecycle.Event.ON_DESTROY -> ON_DESTROY
            Lifecycle.Event.ON_ANY -> ON_ANY
        }
    }
}
