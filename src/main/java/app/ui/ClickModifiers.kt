package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ClickModifiers {
    /** Modifier.clickable without a press indication; mask bit 1 leaves enabled at its default (true). */
    @JvmStatic
    fun noIndicationClickable(modifier: Modifier, onClick: dm.a_2, enabled: Boolean, mask: Int): Modifier =
        modifier.clickable(interactionSource = null, indication = null, enabled = mask and 1 != 0 || enabled) { onClick.a() }
}
