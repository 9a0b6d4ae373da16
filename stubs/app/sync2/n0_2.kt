package app.sync2

import okhttp3.ResponseBody

/** OkHttp's ResponseBody: m is string(), c is bytes(), a is byteStream(), f is contentType(). */
class n0_2(@JvmField val real: ResponseBody) {
    fun m(): String = real.string()

    fun c(): ByteArray = real.bytes()

    fun a(): java.io.InputStream = real.byteStream()

    fun f(): fn.a0_2? = real.contentType()?.let { fn.a0_2(it) }
}
