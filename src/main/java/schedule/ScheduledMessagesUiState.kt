package schedule

/** Loading the scheduled messages of a conversation. */
sealed interface ScheduledMessagesUiState {
    object Loading : ScheduledMessagesUiState

    object Success : ScheduledMessagesUiState

    data class Error(val exception: Throwable) : ScheduledMessagesUiState
}

/** One reschedule, edit or delete of a scheduled message. */
sealed interface ScheduledMessageActionState {
    object Idle : ScheduledMessageActionState

    object Success : ScheduledMessageActionState

    data class Error(val exception: Throwable) : ScheduledMessageActionState
}
