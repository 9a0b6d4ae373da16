package conversion

import app.logging.AppUtils
import messages.ChatMessage
import ru.pelrotra.talk.models.json.chat.ChatMessageJson

/** The chat message as the chat screen shows it, from the chat API's message (the chat store's own mapping). */
fun ChatMessageJson.asModel(): ChatMessage = AppUtils.jsonToModel(this)
