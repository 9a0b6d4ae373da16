package app.emoji.compat

import androidx.emoji2.text.EmojiCompat

/** emoji2's EmojiCompat.get() under an invented name. */
object EmojiProvider {
    @JvmStatic
    fun get(): EmojiCompat = EmojiCompat.get()
}
