package q1

import androidx.compose.foundation.layout.PaddingValues

/** Compose foundation-layout PaddingValues; c and a read the top and bottom padding in dp. */
interface j1_2 : PaddingValues {
    fun c(): Float = calculateTopPadding().value
    fun a(): Float = calculateBottomPadding().value
}
