package app.talk

/** A scheduled message is a chat message with a send time (sendAt). */
typealias ScheduledMessage = ru.pelrotra.talk.models.json.chat.ChatMessageJson
