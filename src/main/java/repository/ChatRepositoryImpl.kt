package repository

/** The chat's message repository (TalkSuspendAction kind 0, ChatController.chatRepository). */
typealias ChatRepositoryImpl = chat.ChatMessageRepository
