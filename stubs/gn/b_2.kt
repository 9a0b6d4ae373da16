package gn

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

/** OkHttp's internal Util: b is checkDuration (a timeout in milliseconds). */
object b_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int = checkDuration("timeout", duration, unit)
}
