package f4

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Compose ui SubcomposeMeasureScope under its R8 name (the bridge step puts it on the real scopes): k is subcompose. */
interface u1_2 : SubcomposeMeasureScope, app.compose.v0_2 {
    @Suppress("UNCHECKED_CAST")
    fun k(slotId: Any?, content: Function2<*, *, *>): List<Measurable> = subcompose(slotId, content as @Composable () -> Unit)
}
