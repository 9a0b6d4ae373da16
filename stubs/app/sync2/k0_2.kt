package app.sync2

import okhttp3.Response
import okhttp3.ResponseBody

/** OkHttp's Response: g0 its body, f() newBuilder. */
class k0_2(@JvmField val real: Response) {
    val g0: ResponseBody? get() = real.body

    fun f(): Builder = Builder(real.newBuilder(), real.body)

    /** OkHttp's Response.Builder: g the body, a() builds. */
    class Builder(private val real: Response.Builder, @JvmField var g: ResponseBody?) {

        fun a(): k0_2 = k0_2(real.body(g).build())
    }
}
