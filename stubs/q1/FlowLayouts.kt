package q1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Compose foundation's FlowRow with its items' vertical alignment. */
object FlowLayouts {
    /**
     * Unlike the library's FlowRow, every parameter here must be given, as none has a default.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun FlowRow(
        modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        itemVerticalAlignment: h3.VerticalAlignment, maxItemsInEachRow: Int, maxLines: Int,
        content: app.dispatch.ComposableLambda3,
    ) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.layout.FlowRow(
            modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines,
            content = content as @Composable FlowRowScope.() -> Unit,
        )
    }
}
