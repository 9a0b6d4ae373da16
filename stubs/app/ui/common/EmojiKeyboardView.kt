package app.ui.common

import app.schedule.RecentEmojis
import variants.VariantManager

/**
 * The emoji library's keyboard view under an invented name: its recent and variant stores, persisted on detach, and
 * its skin-variant popup.
 */
class EmojiKeyboardView(@JvmField val recentEmoji: RecentEmojis, @JvmField val variantEmoji: VariantManager) {
    @JvmField val variantPopup = EmojiVariantPopup()
}

/** The keyboard's skin-variant popup (stand-in: the library is not served): valueA the root view, valueC the open PopupWindow. */
class EmojiVariantPopup {
    @JvmField var valueA: Any? = null
    @JvmField var valueC: Any? = null
}
