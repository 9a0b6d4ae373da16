package app.base

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder in compiled form: name, default width and height (dp), viewport
 * width and height, tint (packed colour; 0 unspecified), tint blend mode, auto-mirror, defaults mask.
 */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (tint == 0L) Color.Unspecified else Color(tint.toULong()), autoMirror = autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fill = fill) with the other path attributes at their defaults. */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}
