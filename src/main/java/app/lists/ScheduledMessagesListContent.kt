package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.talk.ScheduledMessage
import app.talk.state.ScheduleState
import app.ui.MessageStyler
import app.users.CurrentUser
import java.time.LocalDate
import ru.pelrotra.talk.chat.ScheduledMessagesActivity

/**
 * The scheduled messages in a lazy list (app.chat3.ScheduledMessagesScreenContent): each day's header,
 * then its messages; a tap hands a message to [onMessageAction], a long press selects it and opens the
 * action sheet. Inside one thread ([filterByThread]) the messages don't link to threads.
 */
class ScheduledMessagesListContent(
    private val messagesByDate: Map<LocalDate, List<ScheduledMessage>>,
    private val activity: ScheduledMessagesActivity,
    private val today: LocalDate,
    private val viewModel: ScheduleState,
    private val filterByThread: Boolean,
    @Suppress("UNUSED_PARAMETER") messageStyler: MessageStyler,
    @Suppress("UNUSED_PARAMETER") currentUser: CurrentUser,
    private val onMessageAction: (ScheduledMessage) -> Unit,
    private val listState: State<*>,
    private val itemState: State<*>,
    private val showActionsSheet: MutableState<Boolean>,
    private val selectedMessage: MutableState<ScheduledMessage?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for ((day, messages) in messagesByDate) {
            scope.item { activity.DateHeader(today, day) }
            scope.items(messages) { message ->
                activity.ScheduledMessageItem(
                    message, viewModel, !filterByThread, activity.dateFormatter, activity.viewThemeUtils,
                    onMessageAction, selectedMessage, showActionsSheet, listState, itemState,
                )
            }
        }
    }
}
