package app.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.mail.MailMessage
import app.mail.MailOutboxMessage
import app.mail.MailUi
import app.ui.compose2.Palette
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.composeWith
import support.SupportMessage

// The list items ComposableItemContent composes with its caller's composer; each hands on to the app's composable.

/** [EventItem], outlined in the primary colour while [isSelected]. */
fun EventItem(event: CalendarEventItem, onClick: () -> Unit, isSelected: Boolean, composer: Composer, changed: Int) = composeWith(composer) {
    Box(if (isSelected) Modifier.border(2.dp, Palette.primary, RoundedCornerShape(4.dp)) else Modifier) { EventItem(event, onClick) }
}

/** [CheckboxRow] whose every change calls [onToggle]. */
fun CheckboxRow(label: String, checked: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) = composeWith(composer) {
    CheckboxRow(label, checked) { onToggle() }
}

/** The mail outbox row: editing the message takes the retry action, cancelling it the delete one. */
fun OutboxItem(message: MailOutboxMessage, onCancel: () -> Unit, onEdit: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    composeWith(composer) { MailUi.OutboxItem(message, onRetry = onEdit, onDelete = onCancel, modifier = modifier ?: Modifier) }

fun UnreadBadge(unreadCount: Int, composer: Composer, changed: Int, modifier: Modifier?) =
    MailUi.UnreadBadge(unreadCount, changed, composer, modifier ?: Modifier)

/** The mail list row of [msg]; [serverUrl] is where its sender's avatar is loaded from. */
fun MessageCard(msg: MailMessage, onClick: () -> Unit, modifier: Modifier?, serverUrl: String, composer: Composer, changed: Int) =
    composeWith(composer) { MailUi.EmailListItem(msg, onClick, modifier ?: Modifier, serverUrl) }

/** A support ticket message: own ones at the end in the accent colour; a long press hands the message to [onLongPress]. */
@OptIn(ExperimentalFoundationApi::class)
fun MessageBubble(message: SupportMessage, meAccountId: Long?, onLongPress: (Any?) -> Unit, composer: Composer, changed: Int) = composeWith(composer) {
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = if (message.outgoing) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(
            Modifier.background(if (message.outgoing) Palette.accentLight else Palette.BubbleBackground, RoundedCornerShape(12.dp))
                .combinedClickable(onLongClick = { onLongPress(message) }, onClick = {}).padding(10.dp),
        ) {
            if (!message.outgoing) Text(message.authorLabel, color = Palette.textSecondary, fontWeight = FontWeight.SemiBold)
            Text(message.text, color = Palette.textPrimary)
            Text(message.createdAt, color = Palette.textSecondary)
        }
    }
}

/** A message shown as a card (ComposableItemContent kind 1). */
data class CardMessage(val title: String, val text: String)

/** The cards' view model: the card last clicked and the account it was clicked in. */
class CardViewModel : ViewModel() {
    val opened = MutableStateFlow<Pair<AuthSession, CardMessage>?>(null)

    fun onCardClick(account: AuthSession, card: CardMessage) {
        opened.value = account to card
    }
}

fun CardPreview(message: CardMessage, onClick: () -> Unit, composer: Composer, changed: Int) = composeWith(composer) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
        Text(message.title, fontWeight = FontWeight.SemiBold)
        Text(message.text, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** The task lists' colours: the background of a list that is not the open one, and the text on it. */
val TaskRowBackground: Color get() = Palette.background
val TextPrimaryColor: Color get() = Palette.textPrimary

/** A task list row that is not the open one is drawn dimmed. */
fun Modifier.inactiveTaskRow(): Modifier = alpha(0.7f)
