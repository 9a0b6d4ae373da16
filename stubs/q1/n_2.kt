package q1

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose foundation-layout's Box measure policy (BoxMeasurePolicy, made one by the bridge step): a is its alignment. */
interface n_2 : MeasurePolicy {
    val a: Alignment get() = boxAlignment.get(this) as Alignment
}

/** BoxMeasurePolicy keeps the alignment in a private field. */
private val boxAlignment = Class.forName("androidx.compose.foundation.layout.BoxMeasurePolicy")
    .getDeclaredField("alignment").apply { isAccessible = true }
