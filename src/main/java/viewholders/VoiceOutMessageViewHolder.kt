package viewholders

import android.content.Context
import android.view.View
import chatholders.ChatRowHolder
import chatholders.MessageRowBinding
import chatholders.MessageUtils
import chatholders.ParentMessageViews
import theme.ChatSettingsHolder

/** An outgoing voice message row's views: the play button, shown again once its upload ends, and the upload progress. */
class VoiceMessageBinding(root: View, parentMessage: ParentMessageViews, val playButton: View, val progressBar: View) :
    MessageRowBinding(root, parentMessage)

class VoiceOutMessageViewHolder(
    override val binding: VoiceMessageBinding,
    context: Context,
    viewThemeUtils: ChatSettingsHolder,
    messageUtils: MessageUtils,
) : ChatRowHolder(binding, context, viewThemeUtils, messageUtils)
