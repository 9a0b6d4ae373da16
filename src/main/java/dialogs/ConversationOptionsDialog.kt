package dialogs

/**
 * The options sheet of one conversation in the conversation list; chat.callbacks.CallbackHolder
 * type 2 reports its mark-as-read call to the list and then dismisses it.
 */
typealias ConversationOptionsDialog = ConversationOperationsDialog
