/*
 * Keeps a conversation's unsent text and cursor position as a two-field JSON string, and turns
 * that string back into the draft.
 */
package ru.pelrotra.talk.models

import org.json.JSONObject

/** An unsent message kept with its conversation. */
data class MessageDraft(
    var messageText: String = "",
    var messageCursor: Int = 0,
)

/** Stores a MessageDraft in its column as JSON. */
class MessageDraftConverter {
    fun fromMessageDraftToString(draft: MessageDraft?): String? {
        // A null draft is stored as null.
        if (draft == null) return null
        return JSONObject()
            .put("messageText", draft.messageText)
            .put("messageCursor", draft.messageCursor)
            .toString()
    }

    fun fromStringToMessageDraft(value: String?): MessageDraft? {
        // Both null and "" read back as no draft.
        if (value.isNullOrEmpty()) return null
        val json = JSONObject(value)
        // Missing keys fall back to "" and 0, so {"messageText":"hi"} reads as MessageDraft("hi",
        // 0).
        return MessageDraft(
            json.optString("messageText"),
            json.optInt("messageCursor"),
        )
    }
}
