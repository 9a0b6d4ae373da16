package chatholders

import android.content.Context
import messages.ChatMessage
import theme.ChatSettingsHolder

/** The text a chat row shows for a message. */
class MessageUtils {
    /** The message text with each {placeholder} replaced by its parameter's name (a mention, a file). */
    fun renderMarkdown(context: Context, message: ChatMessage, incoming: Boolean, viewThemeUtils: ChatSettingsHolder): CharSequence {
        var text = message.text ?: return ""
        message.messageParameters?.forEach { (key, parameter) ->
            val name = parameter?.get("name")
            if (key != null && name != null) text = text.replace("{$key}", if (parameter["type"] == "user") "@$name" else name)
        }
        return text
    }
}
