package androidx.lifecycle

import camera.p1_2
import okhttp3.Request
import okhttp3.RequestBody

/** OkHttp's Request.Builder: U is header(name, value), V headers(headers), l0 and k0 url(url), Z method(method, body), M get(), v is build(), E (static) delete(). */
class o1_2(@JvmField val real: Request.Builder) {
    constructor(defaults: Int) : this(Request.Builder())

    // WorkManager's Trackers, merged under the same R8 name: X the context, Y battery charging,
    // Z battery not low, e0 network state, f0 storage not low.
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var f0: Any? = null

    fun l0(url: String): o1_2 = apply { real.url(url) }

    fun k0(url: okhttp3.HttpUrl): o1_2 = apply { real.url(url) }

    fun Z(method: String, body: RequestBody?): o1_2 = apply { real.method(method, body) }

    fun M(): o1_2 = apply { real.get() }

    fun U(name: String, value: String): o1_2 = apply { real.header(name, value) }

    fun V(headers: okhttp3.Headers): o1_2 = apply { real.headers(headers) }

    fun v(): p1_2 = p1_2(real.build())

    companion object {
        @JvmStatic fun E(builder: o1_2): o1_2 = builder.apply { real.delete() }
    }
}
