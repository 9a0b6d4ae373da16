/*
 * Calls the library's HorizontalDivider, IconButton and OutlinedButton, taking each argument only
 * when its mask bit is clear. Unlike the library, the changed flags are dropped throughout, and
 * OutlinedButton takes no interaction source, so the library default always applies.
 */
package p2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Material3 HorizontalDivider (e), IconButton (g) and OutlinedButton (j: no elevation, border kept) as compiled calls pass them (colors packed, dp as floats, mask bits in parameter order). */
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

    /** colors is a ButtonColors, border a BorderStroke (build/bridge.txt); content a composable lambda of the RowScope. */
    @JvmStatic fun j(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: z_2?, border: k1.v_2?,
        contentPadding: q1.j1_2?, content: b3.j_2, composer: Composer, changed: Int, mask: Int,
    ) {
        val on = if (mask and 4 == 0) enabled else true
        val body: @Composable () -> Unit = {
            OutlinedButton(
                onClick = { onClick() },
                modifier = if (mask and 2 == 0 && modifier != null) modifier else Modifier,
                enabled = on,
                shape = if (mask and 8 == 0 && shape != null) shape else ButtonDefaults.outlinedShape,
                colors = if (mask and 16 == 0 && colors != null) colors as ButtonColors else ButtonDefaults.outlinedButtonColors(),
                elevation = null,
                border = if (mask and 64 == 0) border as BorderStroke? else ButtonDefaults.outlinedButtonBorder(on),
                contentPadding = if (mask and 128 == 0 && contentPadding != null) contentPadding as PaddingValues else ButtonDefaults.ContentPadding,
            ) { content.b(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
