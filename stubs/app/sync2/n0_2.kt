package app.sync2

import okhttp3.ResponseBody

/** OkHttp's ResponseBody: m is string(), c is bytes(). */
class n0_2(@JvmField val real: ResponseBody) {
    fun m(): String = real.string()

    fun c(): ByteArray = real.bytes()
}
