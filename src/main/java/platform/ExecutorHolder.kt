package platform

import java.util.concurrent.Executor

/** Follows the device's network type; updates arrive on executor. */
class ExecutorHolder(val executor: Executor) {
    @Volatile
    var networkType = 0

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}
