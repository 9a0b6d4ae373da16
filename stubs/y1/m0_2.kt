package y1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * Foundation's LegacyTextFieldState (internal) as a small working copy: the text field's layout
 * result [layoutResult] and its coordinates; c gives the coordinates, d the layout result.
 */
class m0_2 {
    @JvmField var layoutResult: TextLayoutResult? = null
    @JvmField var coordinates: LayoutCoordinates? = null

    fun c(): LayoutCoordinates? = coordinates

    fun d(): TextLayoutResult? = layoutResult
}
