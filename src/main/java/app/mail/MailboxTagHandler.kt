/*
 * Reacts to a picked mailbox or tag for the message open in state.messageDetail, acting as a
 * one-argument function whose mode is fixed by the public constructor used. Both constructors take
 * the same three values. Passing state first gives mode 0, and passing viewModel first gives mode
 * 1. Mode 0 launches MoveMessageJob with the open message's id and the mailbox id, and mode 1
 * launches TrustedSenderUpdate for the tag. Jobs run in viewModelScope on Dispatchers.IO, and
 * nothing is launched when no message is open.
 */
package app.mail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MailboxTagHandler private constructor(
    private val mode: Int,
    private val viewModel: MailViewModel,
    private val scope: AuthSession,
    private val state: MutableState<MailUiState>,
) : (Any?) -> Unit {
    constructor(state: MutableState<MailUiState>, viewModel: MailViewModel, scope: AuthSession) : this(0, viewModel, scope, state)

    constructor(viewModel: MailViewModel, scope: AuthSession, state: MutableState<MailUiState>) : this(1, viewModel, scope, state)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if mode 0 is given anything but a MailMailbox; mode 1
                // likewise needs a MailTag.
                val mailbox = p1 as MailMailbox
                val currentDetail = state.value.messageDetail
                if (currentDetail != null) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = MoveMessageJob(viewModel, scope, currentDetail.messageId, mailbox.id, null, 1),
                    )
                }
            }
            else -> {
                val tag = p1 as MailTag
                val label = tag.imapLabel
                val currentDetail = state.value.messageDetail
                if (currentDetail != null) {
                    // Tags match by imapLabel, so the job gets true when the open message lacks
                    // this label and false when it already has it.
                    val isAlreadyActive = currentDetail.tags.any { it.imapLabel == label }
                    // A blank label launches nothing.
                    if (!label.isBlank()) {
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = TrustedSenderUpdate(viewModel, scope, currentDetail.messageId, tag, !isAlreadyActive),
                        )
                    }
                }
            }
        }
    }
}
