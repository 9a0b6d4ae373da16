package models

/** One chat message, as the dispatcher's kind 27 returns it. */
typealias MessageModel = messages.ChatMessage
