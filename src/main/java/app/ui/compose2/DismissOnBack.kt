package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** While [enabled], the system back gesture calls [onDismiss] instead of leaving the screen. */
fun DismissOnBack(enabled: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { BackHandler(enabled, onDismiss) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
