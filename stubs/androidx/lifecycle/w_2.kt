package androidx.lifecycle

/** Lifecycle.State (lifecycle): the same constants, ordered as the library's; state is the library's value. */
class w_2 private constructor(@JvmField val state: Lifecycle.State) : Comparable<w_2> {
    override fun compareTo(other: w_2): Int = state.compareTo(other.state)

    override fun toString(): String = state.toString()

    companion object {
        @JvmField val DESTROYED = w_2(Lifecycle.State.DESTROYED)
        @JvmField val INITIALIZED = w_2(Lifecycle.State.INITIALIZED)
        @JvmField val CREATED = w_2(Lifecycle.State.CREATED)
        @JvmField val STARTED = w_2(Lifecycle.State.STARTED)
        @JvmField val RESUMED = w_2(Lifecycle.State.RESUMED)

        /** The constant that stands for the library's state. */
        @JvmStatic
        fun of(state: Lifecycle.State): w_2 = when (state) {
            Lifecycle.State.DESTROYED -> DESTROYED
            Lifecycle.State.INITIALIZED -> INITIALIZED
            Lifecycle.State.CREATED -> CREATED
            Lifecycle.State.STARTED -> STARTED
            Lifecycle.State.RESUMED -> RESUMED
        }
    }
}
