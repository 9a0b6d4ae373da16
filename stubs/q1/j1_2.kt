package q1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/** Compose foundation-layout PaddingValues; c and a read the top and bottom padding, b and d the start and end padding in dp. */
interface j1_2 : PaddingValues {
    fun c(): Float = calculateTopPadding().value
    fun a(): Float = calculateBottomPadding().value
    fun b(layoutDirection: LayoutDirection): Float = calculateStartPadding(layoutDirection).value
    fun d(layoutDirection: LayoutDirection): Float = calculateEndPadding(layoutDirection).value
}
