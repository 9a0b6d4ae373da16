package androidx.lifecycle

import camera.p1_2
import okhttp3.Request

/** OkHttp's Request.Builder: U is header(name, value), v is build(). */
class o1_2(@JvmField val real: Request.Builder) {
    fun U(name: String, value: String): o1_2 = apply { real.header(name, value) }

    fun v(): p1_2 = p1_2(real.build())
}
