package app.schedule

/** The emoji library's recent-emoji store under an invented name: persist saves it. */
interface RecentEmojis {
    fun persist()
}
