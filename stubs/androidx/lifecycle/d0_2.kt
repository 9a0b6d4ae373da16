package androidx.lifecycle

/** LifecycleOwner (lifecycle); m = lifecycle. */
interface d0_2 : LifecycleOwner {
    fun m(): x_2 = x_2(lifecycle)

    companion object {
        /** The owner as a d0_2. */
        @JvmStatic
        fun of(owner: LifecycleOwner): d0_2 = owner as? d0_2 ?: object : d0_2, LifecycleOwner by owner {}
    }
}
