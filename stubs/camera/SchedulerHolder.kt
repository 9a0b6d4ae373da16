package camera

import java.util.concurrent.ScheduledExecutorService

/** CameraX's holder of the scheduled [executor] that times its operations out (a stand-in: CameraX is not served). */
class SchedulerHolder(@JvmField val executor: ScheduledExecutorService)

/** CameraX's timeout task for a timed operation of [holder] (a stand-in: CameraX is not served; a timeout changes nothing). */
class TimeoutRunnable(private val holder: Any, private val kind: Int) : Runnable {
    override fun run() {}
}
