package contactdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.contact.ActionLauncher
import app.contact.ContactItem

/**
 * The opened contact as a bottom sheet: its name, then each detail it has. Tapping an e-mail
 * address opens the mail app on it, tapping a phone number the dialer.
 */
fun ContactDetailSheet(contact: ContactItem, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ContactDetailContent(contact, onDismiss) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactDetailContent(contact: ContactItem, onDismiss: () -> Unit) {
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            Text(contact.displayName.ifBlank { contact.email }, style = MaterialTheme.typography.titleLarge)
            val position = listOf(contact.title, contact.organization).filter { it.isNotBlank() }.joinToString(", ")
            if (position.isNotBlank()) Text(position, style = MaterialTheme.typography.bodyMedium)
            contact.getEmailList().forEach { email ->
                DetailRow("E-mail", email) { ActionLauncher(context, email, 0).invoke() }
            }
            contact.getPhoneList().forEach { phone ->
                DetailRow("\u0422\u0435\u043b\u0435\u0444\u043e\u043d", phone) { ActionLauncher(context, phone, 1).invoke() }
            }
            if (contact.address.isNotBlank()) DetailRow("\u0410\u0434\u0440\u0435\u0441", contact.address, null)
            if (contact.website.isNotBlank()) DetailRow("\u0421\u0430\u0439\u0442", contact.website, null)
            if (contact.birthday.isNotBlank()) DetailRow("\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f", contact.birthday, null)
            if (contact.bookName.isNotBlank()) DetailRow("\u0410\u0434\u0440\u0435\u0441\u043d\u0430\u044f \u043a\u043d\u0438\u0433\u0430", contact.bookName, null)
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String, onClick: (() -> Unit)?) {
    Column(
        Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 8.dp)
    ) {
        Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
