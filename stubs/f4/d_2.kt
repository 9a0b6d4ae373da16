package f4

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline

/** Compose ui's AlignmentLineKt under its R8 name: a FirstBaseline, b LastBaseline. */
object d_2 {
    @JvmField val a: HorizontalAlignmentLine = FirstBaseline
    @JvmField val b: HorizontalAlignmentLine = LastBaseline
}
