package app.dialogs

import android.app.Activity
import android.content.Context

// The chat's message sheets; each hands the message picked in it to the chat screen (ActionDispatcher kinds 2 to 6).

/** [commonMessageInterface] is the chat screen it reports to. */
class MessageActionsDialog(@JvmField val commonMessageInterface: Any) : android.app.Dialog(commonMessageInterface as Context) {
    val chatActivity: ru.pelrotra.talk.chat.ChatActivity
        get() = commonMessageInterface as ru.pelrotra.talk.chat.ChatActivity
}

/** [commonMessageInterface] is the chat screen it reports to. */
class MessageOptionsDialog(@JvmField val commonMessageInterface: Any)

/** [commonMessageInterface] is the chat screen it reports to. */
class MessageDetailsDialog(@JvmField val commonMessageInterface: Any)

/** Shown over [activity], the chat screen it reports to. */
class MessagePreviewDialog(private val activity: Activity) {
    fun hostActivity(): Activity = activity
}

/** Shown in [context], the chat screen it reports to. */
class MessageMenuDialog(private val context: Context) {
    fun hostContext(): Context = context
}
