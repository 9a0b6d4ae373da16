package o3

import androidx.compose.ui.graphics.Shadow

/** Compose ui-graphics Shadow's companion: d is Shadow.None. */
object k0_2 {
    @JvmField val d: Shadow = Shadow.None
}
