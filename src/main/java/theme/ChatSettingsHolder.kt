package theme

import android.content.Context
import androidx.core.content.ContextCompat
import ru.torvanex.pelrotra.mobile.R

/** The chat's view theming, read by the screens as viewThemeUtils (its talk part: the bubble colours). */
class ChatSettingsHolder {
    val talk: ChatSettingsHolder get() = this

    /** A silent message gets the plain bubble, any other the app's primary colour. */
    fun getMessageBubbleColor(context: Context, silent: Boolean): Int =
        ContextCompat.getColor(context, if (silent) R.color.bg_message_list_incoming_bubble else R.color.colorPrimary)
}
