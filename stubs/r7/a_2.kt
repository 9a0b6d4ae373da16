package r7

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared background executor (i()); h logs an error as media3's Log.e. */
object a_2 {
    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun i(): Executor = executor

    @JvmStatic
    fun h(tag: String, message: String, error: Throwable?) {
        androidx.media3.common.util.Log.e(tag, message, error)
    }
}
