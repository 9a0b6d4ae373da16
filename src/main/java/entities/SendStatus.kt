package entities

/** Where a message sent from this device stands (stored by name): the chat's own message status. */
typealias SendStatus = app.talk.MessageStatus
