package p2

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Material3 HorizontalDivider (e) and IconButton (g) as compiled calls pass them (colors packed, dp as floats, mask bits in parameter order). */
object z6_2 {
    @JvmStatic fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            HorizontalDivider(
                if (mask and 1 == 0 && modifier != null) modifier else Modifier,
                if (mask and 2 == 0) Dp(thickness) else DividerDefaults.Thickness,
                if (mask and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            IconButton(
                onClick = { onClick() },
                modifier = if (mask and 2 == 0 && modifier != null) modifier else Modifier,
                enabled = if (mask and 4 == 0) enabled else true,
                colors = if (mask and 8 == 0 && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                interactionSource = if (mask and 16 == 0) interactionSource else null,
                content = content as @Composable () -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
