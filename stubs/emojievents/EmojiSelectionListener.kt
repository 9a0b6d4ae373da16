package emojievents

/** The vanniktech Emoji library's OnEmojiClickListener (a stand-in: the library is not served). */
fun interface EmojiSelectionListener {
    fun hideKeyboard(emoji: emojidata.EmojiItem)
}
