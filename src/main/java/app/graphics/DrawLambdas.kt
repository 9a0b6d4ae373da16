package app.graphics

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draw blocks by [kind]: 6 draws the Drawable [value] over the whole draw area. */
class DrawLambdas(private val kind: Int, private val value: Any?) : dm.c_2 {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as DrawScope
        val drawable = value as Drawable
        drawable.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        drawable.draw(drawScope.drawContext.canvas.nativeCanvas)
        return Unit
    }
}
