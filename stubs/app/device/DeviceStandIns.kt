package app.device

import android.os.Handler
import android.os.Looper
import app.handlers.NetworkHandler
import java.util.concurrent.Executor
import java.util.function.IntConsumer

/** media3's executors posting to a handler: kind 0 a [NetworkHandler], kind 2 an android Handler. */
class MenuItemsLambda(private val kind: Int, private val target: Any?) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            0 -> (target as NetworkHandler).post(command)
            else -> (target as Handler).post(command)
        }
    }
}

/** media3's listener of the context's virtual device id, for [holder] (a stand-in; ids are not followed). */
class DeviceIdListener(private val holder: Any) : IntConsumer {
    override fun accept(deviceId: Int) {}
}

/** media3's player parts that mode 6 reads: the [networkFactory] clock and the [deviceConfig] looper (a stand-in). */
class ServerSheetContent(@JvmField val networkFactory: NetworkHandler.Factory, @JvmField val deviceConfig: Looper)
