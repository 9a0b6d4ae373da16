// Stand-in: the vanniktech Emoji library's skin-variant button listener (the library is not served); written from
// its caller in emoji/SkinVariantLongClickListener.kt (kind 2, the only one built).
package listener

import android.view.View
import android.widget.PopupWindow
import app.ui.common.EmojiVariantPopup
import com.vanniktech.emoji.internal.EmojiImageView
import emojicore.Emoji

/** A variant's button: a click hands [emoji] to the emoji view's click listener and closes the variant popup. */
class EmojiClickListener(
    private val popup: EmojiVariantPopup,
    private val emojiView: EmojiImageView,
    private val emoji: Emoji,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        emojiView.h0?.onEmojiSelected(emoji)
        (popup.valueC as PopupWindow?)?.dismiss()
        popup.valueC = null
    }
}
