package contactdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.contact.ContactItem
import app.shared.AppUtils

/**
 * The opened contact as a bottom sheet (app.ui.ChatUiKt's contacts screen): the first commit's
 * AppUtils.ContactDialog, the contact's card with its mail, call and site actions.
 */
fun ContactDetailSheet(contact: ContactItem, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { AppUtils.ContactDialog(contact, onDismiss) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
