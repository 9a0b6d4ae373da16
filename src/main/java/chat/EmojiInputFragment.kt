package chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.vanniktech.emoji.EmojiEditText

/** The chat's message input: its text field and the emoji picker [popup] shown over it. */
class EmojiInputFragment : Fragment() {
    lateinit var binding: Binding

    lateinit var popup: PopupWindow

    fun hostContext(): Context? = context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(EmojiEditText(inflater.context))
        popup = PopupWindow(inflater.context)
        return binding.messageInput
    }

    class Binding(@JvmField val messageInput: EmojiEditText)
}
