package q1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose 1.8's FlowRow (with its items' vertical alignment) on the served 1.7 FlowRow, which has no
 * such parameter: its items keep 1.7's top alignment.
 */
object FlowLayouts {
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
            modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
            content = content as @Composable FlowRowScope.() -> Unit,
        )
    }
}
