@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stand-in: an R8-merged class of Compose foundation's private text lambdas (bodies picked by kind), not reachable from
// its public API; written from its callers in app/calendar/ActionLambda.kt (kind 13: the text input session's
// onEditCommand over edit processor a, value callback b and session ref c) and app/lambdas/LambdaDispatch.kt (kind 12:
// the link annotation transform; its restyling is foundation's private machinery, so it gives each range back as given).
package ov

import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

class e_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> TextFieldDelegate.onEditCommand(
            value as List<EditCommand>, a as EditProcessor, b as (TextFieldValue) -> Unit,
            (c as Ref.ObjectRef<TextInputSession?>).element,
        )
        12 -> value
        else -> error("e_2 kind $kind is not a function")
    }
}
