package i4

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

/** WindowRecomposer (Compose UI): b = View.compositionContext. */
object d3_2 {
    @JvmStatic
    fun b(view: View): CompositionContext? = view.compositionContext
}
