package cameracore

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/** CameraX's Observable (stand-in: CameraX is not served): a value that listeners observe on their executors. */
interface ObservableValue {
    fun addListener(executor: Executor, listener: SurfaceHolder)

    fun removeListener(listener: SurfaceHolder)
}

/**
 * CameraX's Observable.Observer: a listener of an [ObservableValue]. The observable tells it of
 * values itself (the app's observables hand it the value as a StateListener).
 */
interface SurfaceHolder

/**
 * Runs on the main thread when an [ObservableValue] gains its first listener ([active] 1) or loses
 * its last one ([active] 0), and records that state: [isActive] tells whether the observable has
 * listeners now.
 */
class ActiveStateRunnable(val observable: ObservableValue, val active: Int) : Runnable {
    override fun run() {
        if (active != 0) ACTIVE.add(observable) else ACTIVE.remove(observable)
    }

    companion object {
        private val ACTIVE: MutableSet<ObservableValue> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        @JvmStatic
        fun isActive(observable: ObservableValue): Boolean = ACTIVE.contains(observable)
    }
}
