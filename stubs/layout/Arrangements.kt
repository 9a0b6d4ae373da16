package layout

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation-layout Arrangement constants. */
object Arrangements {
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}
