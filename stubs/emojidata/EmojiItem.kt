package emojidata

/** The vanniktech Emoji library's Emoji (a stand-in: the library is not served): its unicode text. */
class EmojiItem(val unicode: String)
