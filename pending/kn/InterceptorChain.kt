package kn

import app.sync2.HttpResponse
import camera.ComponentHolder
import okhttp3.Interceptor

/**
 * OkHttp's Interceptor.Chain under an invented name: request is the chain's request as a ComponentHolder (kind 2; its
 * tags are not carried over), proceed(request) runs the rest of the chain
 * (the request as a ComponentHolder or as a built camera.p1_2).
 */
class InterceptorChain(private val real: Interceptor.Chain) {
    @JvmField
    val request: Any = real.request().let {
        ComponentHolder(fn.y_2(it.url), it.method, fn.x_2(it.headers), it.body?.let { body -> fn.i0_2.Of(body) }, emptyMap<Any?, Any?>())
    }

    fun proceed(request: ComponentHolder): HttpResponse = proceed(request.toRequestBuilder().v())

    fun proceed(request: camera.p1_2): HttpResponse = real.proceed(request.real)
}
