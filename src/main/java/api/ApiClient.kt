package api

import ru.pelrotra.talk.api.NcApi
import storage.ChatMessagesDao

/** The chat's thread client over the Talk API and the messages DAO (app.di.TalkComponent.createChatRepository). */
class ApiClient(val ncApi: NcApi, val messagesDao: ChatMessagesDao)
