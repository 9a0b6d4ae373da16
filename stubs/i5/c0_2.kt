package i5

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * PopupPositionProvider (Compose UI window); f = calculatePosition on the R8 forms of its
 * arguments (e5.k IntRect, packed IntSize values, LayoutDirection LayoutDirection) returning a packed IntOffset.
 */
interface c0_2 : PopupPositionProvider {
    fun f(anchorBounds: e5.k, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val position = f(
            e5.k(anchorBounds.left, anchorBounds.top, anchorBounds.right, anchorBounds.bottom),
            (windowSize.width.toLong() shl 32) or (windowSize.height.toLong() and 0xFFFFFFFFL),
            if (layoutDirection == LayoutDirection.Ltr) LayoutDirection.Ltr else LayoutDirection.Rtl,
            (popupContentSize.width.toLong() shl 32) or (popupContentSize.height.toLong() and 0xFFFFFFFFL),
        )
        return IntOffset((position shr 32).toInt(), position.toInt())
    }
}
