package androidx.lifecycle

/** LifecycleEventObserver (lifecycle); d = onStateChanged. */
interface b0_2 : LifecycleEventObserver {
    fun d(source: d0_2, event: v_2)

    /**
     * Unlike the library, which passes the owner itself, d gets a new wrapper around the owner
     * unless that owner is already a d0_2.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = d(d0_2.of(source), v_2.of(event))
}
