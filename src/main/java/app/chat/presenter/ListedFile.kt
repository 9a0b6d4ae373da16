package app.chat.presenter

/** The conversation info view model as shareLink names it (its roomState and repository). */
typealias ListedFile = ConversationViewModel
