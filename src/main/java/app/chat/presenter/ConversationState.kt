/*
 * Wraps a conversation model as one kind of room details result.
 */
package app.chat.presenter

import ru.pelrotra.talk.models.domain.ConversationModel

class ConversationState(val conversationModel: ConversationModel) : RoomDetailsResult
