package ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Canvas painter picked by kind. Kind 10 is the QR scanner's overlay: the screen is dimmed with
 * color except for a centred square window the code is aligned in, which gets a white frame.
 */
class OverlayPainter(val color: Color, val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            10 -> with(scope) {
                val side = size.minDimension * 0.7f
                val topLeft = Offset((size.width - side) / 2f, (size.height - side) / 2f)
                val corner = CornerRadius(16.dp.toPx())
                drawContext.canvas.saveLayer(Rect(Offset.Zero, size), Paint())
                drawRect(color.copy(alpha = 0.6f))
                drawRoundRect(Color.Transparent, topLeft, Size(side, side), corner, blendMode = BlendMode.Clear)
                drawContext.canvas.restore()
                drawRoundRect(Color.White, topLeft, Size(side, side), corner, style = Stroke(3.dp.toPx()))
            }
        }
    }
}
