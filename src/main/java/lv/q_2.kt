package lv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.talk.ContactFormLambda

/**
 * The new-contact form of AddContactSheet under the R8 name the sheet builds it by: the first commit's
 * app.talk.ContactFormLambda (its form constructor, kind 2), with the same values in the same order: the last error,
 * the sheet's name, e-mail and phone text states, the saving flag, Cancel and Save (which gets the three values).
 */
class q_2(
    val error: String?,
    val nameState: MutableState<Any?>,
    val emailState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val saving: Boolean,
    val onDismiss: () -> Unit,
    val onSave: Function3<*, *, *, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        ContactFormLambda(
            error, nameState as MutableState<String>, emailState as MutableState<String>, phoneState as MutableState<String>,
            saving, onDismiss, onSave as (String, String, String) -> Unit,
        ).invoke(composer, changed)
}
