/*
 * Reads TextInputService's private fields by reflection on each access, so a field missing under
 * these names throws NoSuchFieldException when read.
 */
package app.calendar

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

// Compose ui-text input members under the R8 names ActionLambda's compiled input-session start reads.

private fun TextInputService.field(name: String): Any =
    TextInputService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

/** TextInputService: a platformTextInputService, b _currentInputSession (private fields). */
val TextInputService.a: PlatformTextInputService get() = field("platformTextInputService") as PlatformTextInputService

@Suppress("UNCHECKED_CAST")
val TextInputService.b: AtomicReference<TextInputSession?> get() = field("_currentInputSession") as AtomicReference<TextInputSession?>

/** PlatformTextInputService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed). */
@Suppress("UNCHECKED_CAST")
fun PlatformTextInputService.d(value: TextFieldValue, options: ImeOptions, onEditCommand: Function1<*, *>, onImeAction: (ImeAction) -> Unit) =
    startInput(value, options, onEditCommand as (List<EditCommand>) -> Unit, onImeAction)
