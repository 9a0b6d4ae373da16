package layout

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation-layout Arrangement constants. */
object AlignmentFactory {
    @JvmField val topArrangement: Arrangement.Vertical = Arrangement.Top
}
