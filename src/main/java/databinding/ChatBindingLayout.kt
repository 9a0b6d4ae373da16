package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import ru.torvanex.pelrotra.mobile.R
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputLayout
import ru.pelrotra.talk.utils.EmojiTextInputEditText

/**
 * The rename dialog's views (conversation2.RenameConversationDialog): the name field [textEdit] (also read as [input])
 * inside [textInputLayout], and the [smileyButton] beside it, under [root]. The layout file is not in the tree, so
 * inflate builds the views in code.
 */
class ChatBindingLayout(
    val root: RelativeLayout,
    val textInputLayout: TextInputLayout,
    val textEdit: EmojiTextInputEditText,
    val smileyButton: ImageButton,
) {
    val input: EmojiTextInputEditText get() = textEdit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChatBindingLayout {
            val context = inflater.context
            val root = RelativeLayout(context)
            val row = LinearLayout(context)
            val textInputLayout = TextInputLayout(context)
            val textEdit = EmojiTextInputEditText(textInputLayout.context)
            textInputLayout.addView(textEdit)
            val smileyButton = ImageButton(context)
            smileyButton.setImageResource(R.drawable.ic_insert_emoticon_black_24dp)
            row.addView(textInputLayout, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(smileyButton)
            root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (attachToParent) parent?.addView(root)
            return ChatBindingLayout(root, textInputLayout, textEdit, smileyButton)
        }
    }
}
