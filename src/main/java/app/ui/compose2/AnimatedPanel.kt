/*
 * Shows a full-size overlay made of a translucent black scrim and, on top of it, a rounded panel
 * with a shadow and a border that holds the caller's content. Tapping the scrim calls onClick.
 * Taps on the panel are consumed, so they never reach the scrim. The class is a composable
 * function object that takes an AnimatedVisibilityScope, so it can be passed wherever such a
 * content lambda is expected. The enabled flag adds an extra modifier and makes the panel fill the
 * available height.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The padding value keeps the bottom strip clear for both the scrim and the panel, while
 * contentPadding insets the content inside the border.
 */
class AnimatedPanel(private val padding: Dp, private val onClick: () -> Unit, private val enabled: Boolean, private val contentPadding: PaddingValues, private val content: @Composable ColumnScope.() -> Unit) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The outer box fills the area so that the scrim behind the panel covers the whole
        // overlay.
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()
        ) {
            // Scrim behind the panel; tapping it calls onClick
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(bottom = padding)
                    .background(Color.Black.copy(alpha = 0.18f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
            )
            // Modifier order matters here. The shadow comes before the clip so it draws outside
            // the clipped bounds, and the clip comes before the background so the fill is rounded.
            // The click handler comes before padding(contentPadding) so the padded margin also
            // swallows taps. When enabled is false, the panel is only as tall as its content.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(h3.c_2.g0)
                    .padding(start = 16.dp, end = 12.dp, bottom = padding)
                    .then(if (enabled) q1.d_2.y() else Modifier)
                    .let { q1.d_2.o(it) }
                    .fillMaxWidth()
                    .then(if (enabled) Modifier.fillMaxHeight() else Modifier)
                    .shadow(elevation = 12.dp, shape = RoundedCornerShape(16.dp), spotColor = Color.Black.copy(alpha = 0.12f))
                    .clip(RoundedCornerShape(16.dp))
                    .background(PanelBackground)
                    .border(1.dp, PanelBorder, RoundedCornerShape(16.dp))
                    // Consumes taps so they do not reach the scrim
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
                    .padding(contentPadding)
            ) {
                // The content runs in ColumnScope, so its children stack from the start edge.
                content()
            }
        }
    }
}
