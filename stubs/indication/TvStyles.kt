package indication

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import kotlin.math.abs

/** Compose foundation's bring-into-view behaviour on TV: the focused item is pivoted to FocusMetrics.scale of the container. */
@OptIn(ExperimentalFoundationApi::class)
object TvStyles {
    @JvmStatic
    val focused: BringIntoViewSpec = object : BringIntoViewSpec {
        override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
            val childSize = abs(size)
            val target = FocusMetrics.scale * containerSize
            val leading = if (childSize <= containerSize && containerSize - target < childSize) containerSize - childSize else target
            return offset - leading
        }
    }
}
