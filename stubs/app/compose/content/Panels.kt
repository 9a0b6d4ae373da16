package app.compose.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Material 3 ModalDrawerSheet under a readable name. */
object Panels {
    /** ModalDrawerSheet(modifier, shape, containerColor, contentColor, tonalElevation, windowInsets, content); 0 colours, a null shape or insets take the defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Panel(
        modifier: Modifier, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        windowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int,
    ) = runIn(composer) {
        val container = if (containerColor == 0L) DrawerDefaults.modalContainerColor else color(containerColor)
        ModalDrawerSheet(
            modifier, shape ?: DrawerDefaults.shape, container,
            if (contentColor == 0L) contentColorFor(container) else color(contentColor),
            tonalElevation.dp, windowInsets ?: DrawerDefaults.windowInsets,
        ) {
            // a composable lambda (b3.j_2) is a Function2 first, so it is called through ComposableLambda
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
            else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
