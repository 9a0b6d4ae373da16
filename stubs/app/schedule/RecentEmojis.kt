package app.schedule

/** The emoji library's recent-emoji store under an invented name: persist saves it, getRecentEmojis lists it. */
interface RecentEmojis {
    fun persist()

    fun getRecentEmojis(): Collection<emojidata.EmojiItem>
}
