/*
 * Builds the content of an event details sheet as a Compose column. It shows the title, time and
 * calendar, then rows for location, description, Talk room, recurrence rule, categories and
 * attendees, each only when it has content. Action buttons follow. The class keeps only what its
 * constructor is given, and every button hands its click to one of the Action callbacks passed in,
 * so what happens on click is decided by the caller. Row icons are loaded from paths built on
 * baseUrl.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat2.AppUtils
import app.ui.compose2.Palette as AppColors
import app.ui.compose2.UiComponents
import app.dispatch.Action

/**
 * Every constructor parameter is copied into a private field of the same name, and invoke reads
 * only those fields.
 */
class EventBottomSheet(
    event: CalendarEventItem,
    baseUrl: String,
    canDelete: Boolean,
    onDelete: Action,
    onEdit: Action,
    onCopy: Action,
    onInviteAccept: Action,
    onInviteTentative: Action,
    onInviteDecline: Action
) {
    private val event: CalendarEventItem = event
    private val baseUrl: String = baseUrl
    private val canDelete: Boolean = canDelete
    private val onDelete: Action = onDelete
    private val onEdit: Action = onEdit
    private val onCopy: Action = onCopy
    private val onInviteAccept: Action = onInviteAccept
    private val onInviteTentative: Action = onInviteTentative
    private val onInviteDecline: Action = onInviteDecline

    @Composable
    fun ColumnScope.invoke() {
        // These locals shadow the fields of the same names, so every read below goes through them.
        val event = event
        val baseUrl = baseUrl
        val canDelete = canDelete
        val onDeleteAction = onDelete
        val onEditAction = onEdit
        val onCopyAction = onCopy
        val onAcceptAction = onInviteAccept
        val onTentativeAction = onInviteTentative
        val onDeclineAction = onInviteDecline

        // The column fills the width, has 20dp side padding and 28dp bottom padding, and puts 12dp
        // between rows and buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = event.summary,
                color = AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp)
            )

            // Icon paths are appended to baseUrl after a "/", so a baseUrl that ends in a slash
            // gives a double slash in the address.
            messageBlock(
                iconUrl = "$baseUrl/themes/example/images/calendar/event-clock.svg",
                label = "Время",
                text = AppUtils.formatEventTime(event)
            )

            messageBlock(
                iconUrl = "$baseUrl/themes/example/images/calendar/calendar-black.svg",
                label = "Календарь",
                text = event.calendarName
            )

            val location = event.location
            // isBlank also skips strings that hold only whitespace, so a location of "  " shows no
            // row. Description, Talk room and recurrence use the same check.
            if (!location.isBlank()) {
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-location-gray.svg",
                    label = "Место",
                    text = location
                )
            }

            val description = event.description
            if (!description.isBlank()) {
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-add-description-gray.svg",
                    label = "Описание",
                    text = description
                )
            }

            val talkRoomUrl = event.talkRoomUrl
            if (!talkRoomUrl.isBlank()) {
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-video-gray.svg",
                    label = "Talk",
                    text = talkRoomUrl
                )
            }

            val rrule = event.rrule
            if (!rrule.isBlank()) {
                // The rule string is shown as it is stored, without being turned into readable
                // text.
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-repeat-gray.svg",
                    label = "Повторение",
                    text = rrule
                )
            }

            val categories = event.categories
            if (categories.isNotEmpty()) {
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-tag-gray.svg",
                    label = "Категории",
                    text = categories.joinToString(separator = ", ")
                )
            }

            val attendees = event.attendees
            if (attendees.isNotEmpty()) {
                messageBlock(
                    iconUrl = "$baseUrl/themes/example/images/calendar/event-participants-gray.svg",
                    label = "Участники",
                    text = attendees.joinToString(separator = "\n") { attendee -> "${attendee.displayName} · ${attendee.partStat}" }
                )
            }

            // Both buttons have weight 1f, so each takes half of the row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val editText = "Изменить"
                UiComponents.gradientButton(
                    text = editText,
                    onClick = onEditAction,
                    modifier = Modifier.weight(1f)
                )

                val copyText = "Копия"
                UiComponents.textButton(
                    text = copyText,
                    onClick = onCopyAction,
                    modifier = Modifier.weight(1f)
                )
            }

            // Invitation answers are offered only for events with attendees.
            if (attendees.isNotEmpty()) {
                // The three answer buttons each have weight 1f and split the row into thirds with
                // 6dp gaps.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val acceptText = "Принять"
                    UiComponents.textButton(
                        text = acceptText,
                        onClick = onAcceptAction,
                        modifier = Modifier.weight(1f)
                    )
                    val tentativeText = "Может быть"
                    UiComponents.textButton(
                        text = tentativeText,
                        onClick = onTentativeAction,
                        modifier = Modifier.weight(1f)
                    )
                    val declineText = "Отклонить"
                    UiComponents.textButton(
                        text = declineText,
                        onClick = onDeclineAction,
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            // When canDelete is true, the button reads "Удаление…" and is disabled. When it is
            // false, it reads "Удалить" and can be clicked.
            val deleteText = if (canDelete) "Удаление…" else "Удалить"
            UiComponents.textButton(
                text = deleteText,
                onClick = onDeleteAction,
                enabled = !canDelete
            )
        }
    }
}
