package app.emoji

/** The vanniktech Emoji library's Emoji: the same stand-in as emojidata.EmojiItem (the library is not served). */
typealias Emoji = emojidata.EmojiItem
