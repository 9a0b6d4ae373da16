package app.scheduled

import app.talk.ScheduledMessage

/** The scheduled-messages list as app.chat3.ScheduledMessagesScreenContent shows it: loaded, failed, or still loading. */
sealed interface ScheduledMessagesUiState

class ScheduledMessagesLoaded(val messages: List<ScheduledMessage>) : ScheduledMessagesUiState

object ScheduledMessagesError : ScheduledMessagesUiState
