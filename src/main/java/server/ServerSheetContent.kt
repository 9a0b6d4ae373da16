package server

/** A value the chat repository is built with (app.di.TalkComponent.createChatRepository: kind 21); what it holds is not in the sources. */
class ServerSheetContent(val kind: Int)
