@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mk

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.ui.text.android.style.TypefaceSpan

/** Compose ui-text's text spans merged by kind under one R8 name; kind 2 is its TypefaceSpan over [value], a Typeface. */
class d_2(private val kind: Int, private val value: Any?) : MetricAffectingSpan() {
    private val span: MetricAffectingSpan = when (kind) {
        2 -> TypefaceSpan(value as Typeface)
        else -> throw IllegalStateException("kind $kind is not written")
    }

    override fun updateDrawState(paint: TextPaint) = span.updateDrawState(paint)

    override fun updateMeasureState(paint: TextPaint) = span.updateMeasureState(paint)
}
