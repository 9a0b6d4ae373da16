// Stand-in: the vanniktech Emoji library's EmojiManager categories and EmojiTheming (the library is not served, so no
// emoji provider is installed); written from their caller in emoji/EmojiPagerAdapter.kt.
package app.ui.common

/** The installed provider's emoji categories: none is installed here, so ensureLoaded fails as the library does. */
object EmojiStore {
    @JvmField var categories: Array<Any>? = null

    fun ensureLoaded() {
        if (categories == null) throw IllegalStateException("No emoji provider installed")
    }
}

/** The emoji views' colours. */
class EmojiTheming
