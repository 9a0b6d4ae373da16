package ki

/**
 * The emoji library's manager under its R8 name (a stand-in: the emoji library is not served):
 * c holds the installed provider's categories, and c() checks that one is installed.
 */
object d_2 {
    @JvmField
    var c: Array<Category>? = null

    @JvmStatic
    fun c() {
        checkNotNull(c) { "Please install an EmojiProvider" }
    }

    /** One emoji category: a lists its emojis. */
    interface Category {
        fun a(): Array<li.a_2>
    }
}
