package ru.pelrotra.talk.conversationinfo

/** A new conversation as the room API takes it: its type (2 group, 3 public), name and first participant. */
data class CreateRoomRequest(
    val roomType: Int,
    val roomName: String? = null,
    val invite: String? = null,
    val source: String? = null,
)
