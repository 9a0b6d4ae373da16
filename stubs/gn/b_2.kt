package gn

import java.io.Closeable
import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration
import okhttp3.internal.closeQuietly

/** OkHttp's internal Util: b is checkDuration (a timeout in milliseconds), d is closeQuietly. */
object b_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int = checkDuration("timeout", duration, unit)

    @JvmStatic
    fun d(closeable: Closeable) = closeable.closeQuietly()
}
