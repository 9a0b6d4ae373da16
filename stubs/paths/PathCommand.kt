package paths

import android.graphics.Path
import androidx.core.graphics.PathParser

/** androidx.core's PathParser nodes: appends parsed path data to a Path. */
object PathCommand {
    @JvmStatic
    fun appendTo(nodes: Array<PathParser.PathDataNode>, path: Path) {
        PathParser.nodesToPath(nodes, path)
    }
}
