@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.material3.AlertDialogFlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * Material 3 DatePickerDialog's button row under its R8 name (kind 3, the one used): AlertDialogFlowRow with the
 * dialog's spacings holding the dismiss button, then the confirm button.
 */
class i_2(private val dismissButton: Function2<*, *, *>?, private val confirmButton: Function2<*, *, *>, kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val row: @Composable () -> Unit = {
            AlertDialogFlowRow(8.dp, 12.dp) {
                (dismissButton as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
                (confirmButton as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
        (row as Function2<Composer, Int, Unit>)(composer as Composer, changed as Int)
        return Unit
    }
}
