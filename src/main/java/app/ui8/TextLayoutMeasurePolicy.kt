/*
 * Measures the text field's text, producing a text layout result and reporting its size and its
 * first and last baselines. a first tries to reuse the previous layout held in the state's layout
 * proxy. If anything that layout was made with differs, a builds a new multi-paragraph layout from
 * the delegate's intrinsics. A changed result is published to the state, passed to onResult and
 * followed by p_2.t. Both a and c call the delegate's a with the layout direction before reading
 * its intrinsics j; if j is still null, they throw IllegalStateException.
 */
package app.ui8

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.MultiParagraphIntrinsics as o1_2
import app.ui8.f1_2
import app.ui8.m0_2
import app.ui8.p_2

/**
 * Measure policy for the text field's text. The previous layout is reused while the text, style and
 * constraints it was made with still match.
 */
class TextLayoutMeasurePolicy(
    val state: m0_2,
    val onResult: dm.c_2,
    val selection: x4.x_2,
    val observer: x4.q_2,
    val density: e5.c_2,
    val maxLines: Int,
) : f4.t0_2 {
    override fun a(
        scope: f4.v0_2,
        list: List<*>,
        constraints: Long,
    ): MeasureResult {
        val state = this.state
        // Read the current layout without recording a snapshot read.
        val snapshot = f3.u_2.e()
        val readObserver = if (snapshot != null) snapshot.e() else null
        val previousSnapshot = f3.u_2.h(snapshot)
        val layoutProxy: f1_2? =
            try {
                state.d()
            } finally {
                // The restore runs in finally, so the previous snapshot comes back even if d()
                // throws.
                f3.u_2.k(snapshot, previousSnapshot, readObserver)
            }
        val previousResult = layoutProxy?.a
        val delegate = state.a
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.f
        val softWrap = delegate.e
        val textMaxLines = delegate.c
        var reused: s4.k0_2? = null
        if (previousResult != null) {
            val multiParagraph = previousResult.b
            val input = previousResult.a
            val text = delegate.a
            val style = delegate.b
            val placeholders = delegate.i
            val textDensity = delegate.g
            val fontFamilyResolver = delegate.h
            // Reuse is skipped whenever multiParagraph.a.b() returns true.
            if (!multiParagraph.a.b()) {
                val inputConstraints = input.j
                // Text, placeholders, max lines, soft wrap, overflow, density, direction, font
                // resolver and min width must be equal, while the style only has to satisfy
                // input.b.c(style). Max width and max height are also compared unless soft wrap is
                // off and overflow is not 2.
                if (input.a == text &&
                    input.b.c(style) &&
                    input.c == placeholders &&
                    input.d == textMaxLines &&
                    input.e == softWrap &&
                    input.f == overflow &&
                    input.g == textDensity &&
                    input.h == layoutDirection &&
                    input.i == fontFamilyResolver &&
                    e5.a_2.j(constraints) == e5.a_2.j(inputConstraints) &&
                    (
                        !softWrap && overflow != 2 ||
                            e5.a_2.h(constraints) == e5.a_2.h(inputConstraints) &&
                            e5.a_2.g(constraints) == e5.a_2.g(inputConstraints)
                    )
                ) {
                    // The reused input keeps the old text and settings but takes the delegate's
                    // current style and the new constraints, so the next comparison starts from
                    // them.
                    val newInput =
                        s4.j0_2(
                            input.a,
                            delegate.b,
                            input.c,
                            input.d,
                            input.e,
                            input.f,
                            input.g,
                            input.h,
                            input.i,
                            constraints,
                        )
                    val width = p_2.m(multiParagraph.d)
                    // Width goes in the high 32 bits and height in the low 32 bits before e5.b_2.d
                    // fits the size to the constraints. Example: width 200 and height 40 pack as
                    // (200 shl 32) or 40.
                    val size =
                        e5.b_2.d(
                            constraints,
                            (p_2.m(multiParagraph.e).toLong() and 0xffffffffL) or (width.toLong() shl 32),
                        )
                    reused = s4.k0_2(newInput, multiParagraph, size)
                }
            }
        }
        val layoutResult: s4.k0_2 =
            reused ?: run {
                // This call must come before delegate.j is read below; without it, j can be null
                // and the read throws.
                delegate.a(layoutDirection)
                val minWidth = e5.a_2.j(constraints)
                // Layout width is unbounded when soft wrap is off and overflow is not 2, or when
                // e5.a_2.d(constraints) is false; otherwise it is the max width.
                var width =
                    if (!softWrap && overflow != 2 || !e5.a_2.d(constraints)) {
                        Int.MAX_VALUE
                    } else {
                        e5.a_2.h(constraints)
                    }
                // Soft wrap off together with overflow 2 forces a single line.
                val lines = if (!softWrap && overflow == 2) 1 else textMaxLines
                // The width is recomputed from the intrinsic width through l0.f_2.g with minWidth
                // and width only when the min and max widths differ.
                if (minWidth != width) {
                    val intrinsics: o1_2 =
                        delegate.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
                    width = l0.f_2.g(p_2.m(intrinsics.d()), minWidth, width)
                }
                val intrinsics: o1_2 =
                    delegate.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
                // The paragraph constraints span width 0 to width and height 0 to the max height.
                val paragraphConstraints = bp.g_2.p(0, width, 0, e5.a_2.g(constraints))
                val multiParagraph = s4.n_2(intrinsics, paragraphConstraints, lines, delegate.f)
                val size =
                    e5.b_2.d(
                        constraints,
                        (p_2.m(multiParagraph.d).toLong() shl 32) or (p_2.m(multiParagraph.e).toLong() and 0xffffffffL),
                    )
                val input =
                    s4.j0_2(
                        delegate.a,
                        delegate.b,
                        delegate.i,
                        delegate.c,
                        delegate.e,
                        delegate.f,
                        delegate.g,
                        layoutDirection,
                        delegate.h,
                        constraints,
                    )
                s4.k0_2(input, multiParagraph, size)
            }
        // The size is unpacked with the same layout: high 32 bits for width, low 32 bits for
        // height.
        val packedSize = layoutResult.c
        val width = (packedSize shr 32).toInt()
        val height = (packedSize and 0xffffffffL).toInt()
        // When the result equals the previous one, the state, onResult and p_2.t are all left
        // alone.
        if (previousResult != layoutResult) {
            val decorationCoordinates = if (layoutProxy != null) layoutProxy.c else null
            // The new proxy keeps the decoration coordinates of the previous one.
            state.i.value = f1_2(layoutResult, decorationCoordinates)
            state.p = false
            onResult.invoke(layoutResult)
            p_2.t(state, selection, observer)
        }
        // With maxLines 1, the minimum height is the first line's bottom converted by density.K;
        // otherwise 0 is converted.
        val firstLineBottom = if (this.maxLines == 1) p_2.m(layoutResult.b.b(0)) else 0
        val minHeight = this.density.K(firstLineBottom)
        state.g.value = e5.f_2(minHeight)
        // The baseline positions d and e are rounded to the nearest integer.
        val alignmentLines =
            arrayOf(
                Pair(FirstBaseline, Math.round(layoutResult.d)),
                Pair(LastBaseline, Math.round(layoutResult.e)),
            )
        return scope.h(width, height, ql.v_2.K(alignmentLines), iq.e_2(29))
    }

    override fun c(
        scope: IntrinsicMeasureScope,
        list: List<*>,
        height: Int,
    ): Int {
        val state = this.state
        state.a.a(scope.layoutDirection)
        val intrinsics: o1_2 =
            state.a.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
        // The height argument is ignored; the result is the intrinsic width d() passed through
        // p_2.m.
        return p_2.m(intrinsics.d())
    }
}
