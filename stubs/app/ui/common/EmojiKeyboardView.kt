package app.ui.common

import android.content.Context
import android.os.Parcelable
import android.widget.EditText
import android.widget.LinearLayout
import app.schedule.RecentEmojis
import variants.VariantManager

/**
 * The emoji library's keyboard view under an invented name (stand-in: the library is not served): its recent and
 * variant stores, persisted on detach, and its skin-variant popup; editText the field it types into, searchEmoji the
 * search its search dialog uses and theming its colours (handed to that dialog).
 */
class EmojiKeyboardView(context: Context, @JvmField val recentEmoji: RecentEmojis, @JvmField val variantEmoji: VariantManager) :
    LinearLayout(context) {
    @JvmField val variantPopup = EmojiVariantPopup()
    @JvmField var editText: EditText? = null
    @JvmField var searchEmoji: Any? = null
    @JvmField var theming: Parcelable? = null
}

/** The keyboard's skin-variant popup (stand-in: the library is not served): valueA the root view, valueC the open PopupWindow. */
class EmojiVariantPopup {
    @JvmField var valueA: Any? = null
    @JvmField var valueC: Any? = null
}

/** Stand-in: the keyboard's listener set its search dialog reports to (the library is not served): the keyboard it types into. */
class CallParams(@JvmField val picker: EmojiKeyboardView)
