package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** Compose ui OnGloballyPositionedModifierKt under its R8 name: m is Modifier.onGloballyPositioned. */
object z_2 {
    @JvmStatic
    fun m(modifier: Modifier, onPositioned: dm.c_2): Modifier = modifier.onGloballyPositioned { onPositioned.invoke(it) }
}
