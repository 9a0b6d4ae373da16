@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Stand-in: two library classes merged under one name, written from their callers: OkHttp's interceptor chain
// (app/account/BasicAuthInterceptor.kt, app/sync2/z_2.java) and Compose foundation's internal
// LazyGridSpanLayoutProvider (app/lambdas/LambdaDispatch.kt kinds 11-12, app/flow/DispatchFunction.kt kind 6).
package kn

import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import app.sync2.k0_2
import camera.p1_2
import okhttp3.Interceptor
import t1.b_2

class f_2 private constructor(@JvmField val real: Interceptor.Chain?, private val grid: LazyGridSpanLayoutProvider?) {
    constructor(real: Interceptor.Chain) : this(real, null)

    constructor(grid: LazyGridSpanLayoutProvider) : this(null, grid)

    /** The chain's request(). */
    @JvmField
    val i: Any? = real?.let { p1_2(it.request()) }

    /** The chain's proceed(request). */
    fun f(request: p1_2): k0_2 = k0_2(real!!.proceed(request.real))

    /** getLineConfiguration(line): b its first item index, a its spans as packed GridItemSpans. */
    fun c(line: Int): LineConfiguration =
        grid!!.getLineConfiguration(line).let { LineConfiguration(it.firstItemIndex, it.spans.map { span -> b_2(span.currentLineSpan) }) }

    /** getLineIndexOfItem(itemIndex). */
    fun d(itemIndex: Int): Int = grid!!.getLineIndexOfItem(itemIndex)

    /** spanOf(itemIndex, slotsPerLine). */
    fun g(itemIndex: Int): Int = grid!!.spanOf(itemIndex, grid.slotsPerLine)

    class LineConfiguration(@JvmField val b: Int, @JvmField val a: List<b_2>)
}
