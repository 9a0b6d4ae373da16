package d0

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged statics: a Material icon (M) and activity-compose's BackHandler (b) in compiled form. */
object c_2 {
    @JvmStatic
    fun M(): ImageVector = Icons.Filled.ArrowDropDown

    /** BackHandler(enabled, onBack) in the caller's composer; bit 0 of defaults means enabled is left at true. */
    @JvmStatic
    fun b(enabled: Boolean, onBack: dm.a_2, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            BackHandler(if (defaults and 1 != 0) true else enabled) { onBack.a() }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
