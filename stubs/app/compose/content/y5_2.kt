package app.compose.content

import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3's navigation drawer under its merged R8 name: e is rememberDrawerState(Closed), c is ModalNavigationDrawer. */
object y5_2 {
    @JvmStatic
    fun e(composer: Composer): DrawerState = valueIn(composer) { rememberDrawerState(DrawerValue.Closed) }

    /** ModalNavigationDrawer(drawerContent, modifier, drawerState, scrimColor, content); a null modifier or a 0 colour takes the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(drawerContent: Any, modifier: Modifier?, drawerState: DrawerState, scrimColor: Long, content: Any, composer: Composer, changed: Int) =
        runIn(composer) {
            ModalNavigationDrawer(
                drawerContent = { (drawerContent as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) },
                modifier = modifier ?: Modifier,
                drawerState = drawerState,
                scrimColor = if (scrimColor == 0L) DrawerDefaults.scrimColor else color(scrimColor),
                content = { (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) },
            )
        }
}
