package app.ui.common

import app.schedule.RecentEmojis
import variants.VariantManager

/** The emoji library's keyboard view under an invented name: its recent and variant stores, persisted on detach. */
class EmojiKeyboardView(@JvmField val recentEmoji: RecentEmojis, @JvmField val variantEmoji: VariantManager)
