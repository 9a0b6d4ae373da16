/*
 * Draws every board label as a chip for one card, highlighting those the card carries. A label
 * counts as carried when any card label has the same id, so titles and colours play no part in the
 * match.
 */
package app.board

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette as ThemeColors

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
class LabelChipsContent(
    private val labels: List<DeckLabel>,
    private val card: CardModel,
    private val showAll: Boolean,
    private val compact: Boolean,
    private val onLabelClick: (DeckLabel) -> Unit
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        labels.forEach { label ->
            val selected = card.labels.any { it.id == label.id }
            // Unparsable colours fall back to the theme's white.
            val color = parseHexColor(label.color) ?: ThemeColors.white
            // Carried labels get a 0.35 fill alpha and a 2dp border, against 0.12 and 1dp for the
            // rest. Taps work only when showAll is true and compact is false. clip precedes the
            // fill to keep the rounded corners, and padding comes last so it lies inside the tap
            // area.
            val chipModifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color.copy(alpha = if (selected) 0.35f else 0.12f), RectangleShape)
                .border(if (selected) 2.dp else 1.dp, color, RoundedCornerShape(4.dp))
                .clickable(enabled = showAll && !compact) { onLabelClick(label) }
                .padding(horizontal = 8.dp, vertical = 3.dp)
            Box(modifier = chipModifier) {
                Text(
                    text = label.title,
                    color = ThemeColors.primaryContainer,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
