package uikit

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * ProvideLocalContent's body: [content] in a box over [modifier] that keeps its coordinates in
 * [anchor] (where the context menu of [provider] anchors).
 */
class q0(val modifier: Modifier, val anchor: t2.u0_2<Any?>, val content: b3.j_2, val provider: f2.c_2) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier.onGloballyPositioned { anchor.value = it }, propagateMinConstraints = true) {
                content.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
