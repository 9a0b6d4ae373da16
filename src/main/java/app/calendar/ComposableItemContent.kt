/*
 * Renders one row of a lazy list for one of seven branches chosen by kind: calendar events, cards,
 * support messages, mail search filter checkboxes, outbox messages, mail list entries and task
 * lists. The fields items, selected and captured are untyped and are recast per kind inside
 * invoke, so a caller must pair each kind with matching arguments or a ClassCastException follows
 * when the row is composed. invoke reads the row index from its second argument and the Composer
 * from its third, looks up the item, and hands it with its callbacks to one child composable.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AccountContext
import app.mail.MailSearchParams
import app.mail.SearchFilter as MailSearchFilter
import app.screens.TaskListItem
import app.screens.taskIconUrl
import coil.compose.AsyncImage
import runtime.composeWith
import support.SupportMessage
import ui.AccentColor
import ui.OnAccentColor

internal class ComposableItemContent(
    val items: List<Any?>,
    val selected: Any?,
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Takes the callback before the selection value and swaps them into the primary constructor; a
     * call whose second argument is a (Any?) -> Unit resolves to this more specific overload.
     */
    constructor(
        items: List<Any?>,
        captured: (Any?) -> Unit,
        selected: Any?,
        kind: Int,
    ) : this(items, selected, captured, kind)

    /**
     * p1 and p4 are not read; p2 must be an Int within the bounds of items.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val index = p2 as Int
        val composer = p3 as Composer
        when (kind) {
            0 -> {
                val item = items[index] as CalendarEventItem
                val selectedUid = selected as String?
                val isSelected = item.uid == selectedUid
                // Casts to a generic function type check only that the value is a function, so a
                // wrong parameter type surfaces only when the callback runs.
                val onSelect = captured as (CalendarEventItem) -> Unit
                EventItem(
                    event = item,
                    onClick = { onSelect(item) },
                    isSelected = isSelected,
                    composer = composer,
                    changed = 0,
                )
            }

            1 -> {
                val item = items[index] as CardMessage
                // For this kind the selected slot carries the view model and captured carries the
                // account, and a click forwards both together with the item.
                val viewModel = selected as CardViewModel
                val account = captured as AccountContext
                CardPreview(
                    message = item,
                    onClick = { viewModel.onCardClick(account, item) },
                    composer = composer,
                    changed = 0,
                )
            }

            2 -> {
                val item = items[index] as SupportMessage
                // Here selected is the current account id, which may be null, and captured is the
                // long-press handler, passed through without wrapping.
                MessageBubble(
                    message = item,
                    meAccountId = selected as Long?,
                    onLongPress = captured as (Any?) -> Unit,
                    composer = composer,
                    changed = 0,
                )
            }

            3 -> {
                val item = items[index] as MailSearchFilter
                val label = item.label
                val search = selected as MailSearchParams
                // The when has no else, so adding a filter constant stops compilation here until
                // it gets a case.
                val isChecked = when (item) {
                    MailSearchFilter.MENTIONS_ME -> search.mentionsMe
                    MailSearchFilter.HAS_ATTACHMENTS -> search.hasAttachments
                    // Counts as checked only for an open-ended range: with dateStart equal to the
                    // computed start and dateEnd "", it is checked; the same start with any
                    // non-blank dateEnd shows unchecked.
                    MailSearchFilter.LAST_7_DAYS -> search.dateStart == app.mail.MailHtmlUtils.lastSevenDaysStart() && search.dateEnd.isBlank()
                }
                val toggleFilter = captured as (MailSearchFilter) -> Unit
                CheckboxRow(
                    label = label,
                    checked = isChecked,
                    onToggle = { toggleFilter(item) },
                    composer = composer,
                    changed = 0,
                )
            }

            // Note the slots: cancel comes from captured and edit from selected, the reverse of
            // most other kinds.
            4 -> {
                val item = items[index] as app.mail.MailOutboxMessage
                val cancel = captured as (app.mail.MailOutboxMessage) -> Unit
                val edit = selected as (app.mail.MailOutboxMessage) -> Unit
                OutboxItem(
                    message = item,
                    onCancel = { cancel(item) },
                    onEdit = { edit(item) },
                    modifier = null,
                    composer = composer,
                    changed = 0,
                )
            }

            5 -> {
                val item = items[index] as app.mail.MessageListItem
                when (item) {
                    is app.mail.YearHeader -> {
                        UnreadBadge(
                            unreadCount = item.year,
                            composer = composer,
                            changed = 0,
                            modifier = null,
                        )
                    }

                    is app.mail.MessageItem -> {
                        val openMessage = captured as (app.mail.MessageItem) -> Unit
                        MessageCard(
                            msg = item.message,
                            onClick = { openMessage(item) },
                            modifier = null,
                            serverUrl = (selected as AccountContext).serverUrl,
                            composer = composer,
                            changed = 8,
                        )
                    }
                }
            }

            else -> {
                // Reached for kind 6 and any other value not matched above.
                val item = items[index] as TaskListItem
                val serverUrl = selected as String
                val onSelect = captured as (TaskListItem) -> Unit
                // An item with a null href is the active row: accent background, light list icon
                // and on-accent text; all others get the plain row background, inactiveTaskRow and
                // the dark calendar icon.
                val isActive = item.href == null
                // Clipping comes before background so the fill keeps the 8dp rounded corners, and
                // clickable comes before padding so the whole 40dp row responds to taps.
                composeWith(composer) { Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (isActive) AccentColor else TaskRowBackground)
                        .then(if (!isActive) Modifier.inactiveTaskRow() else Modifier)
                        .clickable { onSelect(item) }
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = taskIconUrl(serverUrl, if (isActive) "list-white.svg" else "calendar-black.svg"),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    // weight(1f) gives the label whatever width is left after the 18dp icon, the
                    // 10dp gap and 12dp padding on each side, and long names end in an ellipsis on
                    // one line.
                    Text(
                        text = item.displayName,
                        modifier = Modifier.weight(1f),
                        color = if (isActive) OnAccentColor else TextPrimaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } }
            }
        }
    }
}
