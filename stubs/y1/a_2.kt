package y1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import app.compose.content.isDefault
import app.compose.content.runIn

/**
 * Compose foundation's cursor handle (private there, so written here): b(changed, defaults, composer,
 * modifier) draws the teardrop handle, a circle with a square corner turned 45 degrees, in the text
 * selection handle colour, 25 dp high.
 */
object a_2 {
    @JvmStatic
    fun b(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        runIn(composer) {
            val handleColor = LocalTextSelectionColors.current.handleColor
            val base = if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier
            Spacer(
                base.size(HANDLE_HEIGHT * 2f / (1f + Math.sqrt(2.0).toFloat()), HANDLE_HEIGHT).drawWithContent {
                    drawContent()
                    val radius = size.width / 2f
                    rotate(degrees = 45f, pivot = Offset.Zero) {
                        drawCircle(handleColor, radius, Offset(radius, radius))
                        drawRect(handleColor, Offset.Zero, Size(radius, radius))
                    }
                },
            )
        }

    private val HANDLE_HEIGHT = 25.dp
}
