package sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.shared.AppUtils
import contacts.ContactDetails

/** A contact's sheet (app.chat.ui.ComposeContentLambda kind 7): the first commit's AppUtils.ContactDialog; [onDismiss] closes it. */
object ContactSheet {
    @Suppress("UNCHECKED_CAST")
    fun content(details: ContactDetails, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        (@Composable { AppUtils.ContactDialog(details) { onDismiss() } } as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
