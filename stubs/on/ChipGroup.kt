package on

import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Compose ui-text Font(resId, weight) and Material 3's AssistChip (chip) under a readable name. */
object ChipGroup {
    @JvmStatic fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    /** Material 3 AssistChip(onClick, label, modifier, enabled) with an empty label, on the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun chip(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Any?, enabled: Boolean) {
        val content: @Composable () -> Unit = {
            AssistChip(onClick = { onClick() }, label = {}, modifier = modifier ?: Modifier, enabled = enabled)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
