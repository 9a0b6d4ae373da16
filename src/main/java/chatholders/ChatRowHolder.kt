package chatholders

import android.content.Context
import android.view.View
import theme.ChatSettingsHolder

/** The quoted parent message of a chat row: its frame, preview image, author and text. */
class ParentMessageViews(val container: View, val image: View, val author: View, val text: View)

/** A chat row's views as its holder binds them. */
open class MessageRowBinding(val root: View, val parentMessage: ParentMessageViews)

/**
 * A chat row: its views, the chat screen it is shown on (commonMessageInterface, set by the list),
 * the chat theming and the message text renderer.
 */
open class ChatRowHolder(
    open val binding: MessageRowBinding,
    val context: Context,
    val viewThemeUtils: ChatSettingsHolder,
    val messageUtils: MessageUtils,
) {
    var commonMessageInterface: Any? = null
}

class IncomingTextHolder(binding: MessageRowBinding, context: Context, viewThemeUtils: ChatSettingsHolder, messageUtils: MessageUtils) :
    ChatRowHolder(binding, context, viewThemeUtils, messageUtils) {
    companion object {
        const val TAG = "IncomingTextMessageViewHolder"
    }
}

class OutgoingTextHolder(binding: MessageRowBinding, context: Context, viewThemeUtils: ChatSettingsHolder, messageUtils: MessageUtils) :
    ChatRowHolder(binding, context, viewThemeUtils, messageUtils)

class OutgoingLocationHolder(binding: MessageRowBinding, context: Context, viewThemeUtils: ChatSettingsHolder, messageUtils: MessageUtils) :
    ChatRowHolder(binding, context, viewThemeUtils, messageUtils)

/** The outgoing voice message row (the list and the upload observer call it VoiceOutMessageViewHolder). */
typealias OutgoingVoiceHolder = viewholders.VoiceOutMessageViewHolder
