package app.chat.store

import org.json.JSONArray
import org.json.JSONObject
import types.SystemMessageType

/**
 * The stored chat messages' column converters and their insert adapter (the ChatMessages table).
 * Reactions are stored as a JSON object of emoji to the actors who reacted. Made over the Talk
 * [database] by app.db2.DaoFactory kind 2.
 */
class ChatConverters(val database: ba.c0_2) {
    val reactionsConverter = ReactionsJson()

    val insertAdapter = ChatMessageInsertAdapter(this)

    /** The reactionsSelf column: a JSON array of the user's own reactions (empty for NULL). */
    val selfReactionsConverter = SelfReactionsJson()

    /** The sendStatus column: a SendStatus constant's name. */
    val sendStatusConverter = SendStatusName()

    class SelfReactionsJson {
        fun fromString(text: String?): ArrayList<String> = json.StringListConverter.parseStringList(text)
    }

    class SendStatusName {
        /** null for a NULL column; an unknown name throws IllegalArgumentException. */
        fun fromString(text: String?): entities.SendStatus? = text?.let { entities.SendStatus.valueOf(it) }
    }

    class ReactionsJson {
        /** A null map is stored as "{}". */
        fun toJson(reactions: Map<String, List<String>>?): String {
            val json = JSONObject()
            reactions?.forEach { (emoji, actors) -> json.put(emoji, JSONArray(actors)) }
            return json.toString()
        }

        /** The map [toJson] stored; null for a NULL column. */
        fun parseMap(text: String?): LinkedHashMap<String, List<String>>? {
            if (text == null) return null
            val json = JSONObject(text)
            val result = LinkedHashMap<String, List<String>>()
            for (emoji in json.keys()) {
                val actors = json.optJSONArray(emoji) ?: JSONArray()
                result[emoji] = List(actors.length()) { actors.optString(it) }
            }
            return result
        }
    }

    companion object {
        @JvmStatic
        fun toSystemMessageType(value: String): SystemMessageType = SystemMessageType(value)

        @JvmStatic
        fun fromSystemMessageType(converters: ChatConverters, type: SystemMessageType): String = type.name
    }
}
