package chat

/** The chat composer's view model, under the name the Talk injector uses. */
typealias MessageInputViewModel = composer.MessageInputViewModel
