package q1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** Compose foundation-layout PaddingValues(start, top, end, bottom) in dp. */
class l1_2(start: Float, top: Float, end: Float, bottom: Float) :
    j1_2, PaddingValues by PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
