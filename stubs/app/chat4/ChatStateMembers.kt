@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.chat4

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import okhttp3.Headers

// Library members under the R8 names this package's compiled lambdas (ChatStateHandler) read: AnnotatedString.Range
// (s4.e_2), SpanStyle (s4.f0_2), DrawScope (q3.d_2), Channel (rm.e_2) and OkHttp's response
// and headers (qp.o0_2's raw response).

/** AnnotatedString.Range: a item, b start, c end. */
val <T> AnnotatedString.Range<T>.a: T get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end

/** SpanStyle: a textForegroundStyle (internal there), m textDecoration, n shadow, p drawStyle. */
val SpanStyle.a: TextForegroundStyle get() = textForegroundStyle
val SpanStyle.m: TextDecoration? get() = textDecoration
val SpanStyle.n: Shadow? get() = shadow
val SpanStyle.p: DrawStyle? get() = drawStyle

/** DrawScope.drawContext, and its canvas. */
fun DrawScope.a0(): DrawContext = drawContext
fun DrawContext.l(): Canvas = canvas

/** Channel.close(cause) (its only caller never asks for cancel). */
@Suppress("UNUSED_PARAMETER")
fun Channel<*>.l(cause: Throwable?, cancel: Boolean): Boolean = close(cause)

/** Channel.tryReceive(). */
fun Channel<Any?>.e(): ChannelResult<Any?> = tryReceive()

/** OkHttp Response.headers. */
val okhttp3.Response.f0: Headers get() = headers

/** Headers.get(name). */
fun Headers.a(name: String): String? = get(name)

/** MutableState.value, as the R8 name reads it. */
fun androidx.compose.runtime.MutableState<Any?>.get(): Any? = value

/** ContentDrawScope.drawContext (h4.i0_2.s.X). */
val h4.i0_2.X: DrawContext get() = drawContext

/** DrawContext.size packed as (width bits shl 32) or height bits. */
fun DrawContext.u(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** DraggableAnchorsNode.state (the node is internal in Material 3), seen through [DraggableStateView]. */
@Suppress("UNCHECKED_CAST")
val androidx.compose.ui.Modifier.Node.o0: DraggableStateView
    get() = DraggableStateView((this as androidx.compose.material3.internal.DraggableAnchorsNode<Any?>).state)

/** DraggableAnchorsNode.orientation. */
val androidx.compose.ui.Modifier.Node.q0: androidx.compose.foundation.gestures.Orientation
    get() = (this as androidx.compose.material3.internal.DraggableAnchorsNode<*>).orientation

/** Material 3's AnchoredDraggableState (internal there): e() its anchors, Z the state of its target value, i() requireOffset(). */
class DraggableStateView internal constructor(private val state: androidx.compose.material3.internal.AnchoredDraggableState<Any?>) {
    fun e(): AnchorsView = AnchorsView(state.anchors)

    val Z: androidx.compose.runtime.State<Any?> = androidx.compose.runtime.derivedStateOf { state.targetValue }

    fun i(): Float = state.requireOffset()
}

/** Material 3's DraggableAnchors (internal there): d(value) is positionOf(value). */
class AnchorsView internal constructor(private val anchors: androidx.compose.material3.internal.DraggableAnchors<Any?>) {
    fun d(value: Any?): Float = anchors.positionOf(value)
}

/** What kind 7 of ChatStateHandler reads a channel from (its R8 name b4.e0_2 is also media3's, another final class): Z the channel. */
class ChannelHolder(@JvmField val Z: Channel<Any?>)
