package converter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import entities.Conversation2
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.chat.ChatMessageJson

/**
 * Converts between a conversation as the app keeps it and its stored row. Both carry the same
 * fields by name; only the last message differs, an object in the model and its JSON text in the row.
 */
object ConversationConverter {
    private val gson = Gson()

    @JvmStatic
    fun toEntity(model: ConversationModel): Conversation2 {
        val fields = gson.toJsonTree(model).asJsonObject
        model.lastMessage?.let { fields.add("lastMessage", JsonPrimitive(gson.toJson(it))) }
        return gson.fromJson(fields, Conversation2::class.java)
    }

    @JvmStatic
    fun toModel(entity: Conversation2): ConversationModel {
        val fields: JsonObject = gson.toJsonTree(entity).asJsonObject
        fields.remove("lastMessage")
        val model = gson.fromJson(fields, ConversationModel::class.java)
        model.lastMessage = entity.lastMessage?.let { gson.fromJson(it, ChatMessageJson::class.java) }
        return model
    }
}
