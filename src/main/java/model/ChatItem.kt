package model

/** A chat message as the scheduled-message collectors (app.talk.state.ChatUpdateHandler) cast it: messages.ChatMessage. */
interface ChatItem
