package kn

import app.sync2.k0_2
import camera.p1_2
import okhttp3.Interceptor

/** OkHttp's interceptor chain: i is request(), f(request) is proceed(request). */
class f_2(@JvmField val real: Interceptor.Chain) {
    @JvmField
    val i: Any = p1_2(real.request())

    fun f(request: p1_2): k0_2 = k0_2(real.proceed(request.real))
}
