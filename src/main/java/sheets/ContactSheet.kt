package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import contacts.ContactDetails

/** A contact's sheet (app.chat.ui.ComposeContentLambda kind 7): its name, email and phone; [onDismiss] closes it. */
object ContactSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun content(details: ContactDetails, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        (@Composable {
            ModalBottomSheet(onDismissRequest = { onDismiss() }) {
                Column {
                    Text(details.displayName)
                    if (details.email.isNotEmpty()) Text(details.email)
                    if (details.phone.isNotEmpty()) Text(details.phone)
                }
            }
        } as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
