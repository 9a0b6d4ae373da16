package pathdata

import androidx.core.graphics.PathParser

/** androidx.core's PathParser: parses SVG path data into nodes. */
object ViewModelResolver {
    @JvmStatic
    fun parseNodes(pathData: String): Array<PathParser.PathDataNode> = PathParser.createNodesFromPathData(pathData)
}
