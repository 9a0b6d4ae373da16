package app.screens

/** The conversation creation screen's view model (ChatTask kinds 16 and 17). */
typealias CreateConversationViewModel = roomcreation.RoomViewModel
