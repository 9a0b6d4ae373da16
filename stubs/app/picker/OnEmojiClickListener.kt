package app.picker

import app.emoji.Emoji

/** Stand-in for the vanniktech Emoji library's OnEmojiClickListener (the library is not served). */
fun interface OnEmojiClickListener {
    fun onEmojiClick(emoji: Emoji)
}
