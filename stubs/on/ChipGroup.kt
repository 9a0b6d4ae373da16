package on

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Compose ui-text Font(resId, weight) under a readable name. */
object ChipGroup {
    @JvmStatic fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
