package androidx.lifecycle

/** Lifecycle (lifecycle) of an owner: a = addObserver, q = removeObserver, f = currentState. */
class x_2(@JvmField val lifecycle: Lifecycle) {
    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun q(observer: LifecycleObserver) = lifecycle.removeObserver(observer)

    fun f(): w_2 = w_2.of(lifecycle.currentState)
}
