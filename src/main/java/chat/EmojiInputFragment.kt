package chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vanniktech.emoji.EmojiEditText
import composer.MessageInputViewModel
import app.ui.common.EmojiPopupState
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.ui.MessageInput

/**
 * The chat's message input: its text field and the emoji picker [popup] shown over it, the connection
 * status line, and the voice-message recording under the record button (app.chat3.VoiceRecordTouchListener).
 */
class EmojiInputFragment : Fragment() {
    lateinit var binding: Binding

    lateinit var popup: PopupWindow

    /** The emoji picker of the input field, while one is attached. */
    var emojiPopup: EmojiPopupState? = null

    /** The composer's view model (injected), where the recording's start time is kept. */
    lateinit var messageInputViewModel: MessageInputViewModel

    /** Whether the server offers scheduled messages (the scheduled-messages button shows only then). */
    var scheduledMessagesAvailable = false

    /** How far the finger slid the record button's hint left ([slideOffsetX]) and up ([slideOffsetY]). */
    var slideOffsetX = 0f
    var slideOffsetY = 0f

    /** Set while input came in during ReplyCountDownTimer's count-down: the count starts over instead of timing out. */
    @JvmField
    var pendingRestart = false

    val chatActivity: ChatActivity get() = requireActivity() as ChatActivity

    val chatViewModel: ChatViewModel get() = chatActivity.chatViewModel

    fun hostContext(): Context? = context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EmojiEditText(context)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        binding = Binding(input, MessageInput(context, input), TextView(context), root, EditView(context))
        binding.connectionStatusText.visibility = View.GONE
        root.addView(binding.connectionStatusText)
        root.addView(binding.editView.editMessageLayout)
        root.addView(binding.messageInputView)
        popup = PopupWindow(context)
        return root
    }

    /** Shows the recording line (its duration and slide-to-cancel hint) in place of the text field, or the text field again. */
    fun showRecordAudioUi(show: Boolean) {
        val input = binding.messageInputView
        val recording = if (show) View.VISIBLE else View.GONE
        input.audioRecordDuration.visibility = recording
        input.slideToCancelDescription.visibility = recording
        input.inputEditText.visibility = if (show) View.GONE else View.VISIBLE
        input.attachmentButton.visibility = if (show) View.GONE else View.VISIBLE
        if (!show) input.audioRecordDuration.stop()
    }

    /** Puts the slide-to-cancel hint back where it was and clears the slide offsets. */
    fun resetSlider() {
        binding.messageInputView.slideToCancelDescription.x += slideOffsetX
        slideOffsetX = 0f
        slideOffsetY = 0f
    }

    /** The count-down ran out with no new input; nothing in the sources says what follows. */
    fun onTimeout() {}

    /** Leaves edit mode: the edit preview and edit button go, the input's own buttons and an empty field come back. */
    fun clearEditUI() {
        val input = binding.messageInputView
        binding.editView.editMessageLayout.visibility = View.GONE
        input.editMessageButton.visibility = View.GONE
        input.inputEditText.setText("")
        input.messageSendButton.visibility = View.VISIBLE
        input.recordAudioButton.visibility = View.VISIBLE
        input.attachmentButton.visibility = View.VISIBLE
        input.scheduledMessagesButton.visibility = if (scheduledMessagesAvailable) View.VISIBLE else View.GONE
    }

    class Binding(
        @JvmField val messageInput: EmojiEditText,
        @JvmField val messageInputView: MessageInput,
        @JvmField val connectionStatusText: TextView,
        @JvmField val rootLayout: LinearLayout,
        @JvmField val editView: EditView,
    )

    /** The preview of the message being edited ([editMessage] in [editMessageLayout]), hidden outside edit mode. */
    class EditView(context: Context) {
        @JvmField val editMessage = TextView(context)
        @JvmField val editMessageLayout = LinearLayout(context)

        init {
            editMessageLayout.visibility = View.GONE
            editMessageLayout.addView(editMessage)
        }
    }

    companion object {
        /** The count-down starts over; nothing in the sources says what else a restart does. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun resetTimer(fragment: EmojiInputFragment) {}
    }
}
