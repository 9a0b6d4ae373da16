package on

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Merged library statics: precondition checks (l checkArgument, v checkState), runBlocking (K),
 * Char.titlecase (L) and Compose LazyVerticalGrid with the caller's Composer (d).
 */
object m_2 {
    /** A drawing value made from a draw cache scope and half its width (DatabaseQueryFunction kind 12); not in the sources, and nothing in the build reaches it. */
    @JvmStatic fun x(scope: l3.c_2, radius: Float): o3.f_2 = throw UnsupportedOperationException("on.m_2.x is not written")

    /** The Material "expand more" icon. */
    @JvmStatic fun C(): ImageVector = Icons.Filled.ExpandMore

    @JvmStatic fun l(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic fun v(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic fun <T> K(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @JvmStatic fun L(char: Char, locale: Locale): String = char.titlecase(locale)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(
        columns: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior, userScrollEnabled: Any?, content: Function1<LazyGridScope, Any?>,
        composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            LazyVerticalGrid(
                columns = columns, modifier = modifier, state = state, contentPadding = contentPadding,
                verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement,
                flingBehavior = flingBehavior, userScrollEnabled = userScrollEnabled as? Boolean ?: true,
                content = { content(this) },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
