package d2

import androidx.compose.runtime.Composer

/** The text context menu's composables under their R8 name: a is the first commit's app.ui5.ComposablesKt.drawIcon. */
object n_2 {
    @JvmStatic
    fun a(menuState: b2.g_2, data: b2.c_2, composer: Composer, changed: Int) =
        app.ui5.ComposablesKt.drawIcon(menuState, data, composer, changed)
}
