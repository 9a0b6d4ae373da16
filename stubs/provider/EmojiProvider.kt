// Stand-in: the vanniktech Emoji library's EmojiManager.emojiDrawableProvider() (the library is not served, so no
// emoji provider is installed); written from its caller in emoji/SkinVariantLongClickListener.kt.
package provider

/** The installed emoji provider: none is installed here, so asking fails as the library does before install(). */
fun emojiDrawableProvider(): Any = throw IllegalStateException("No emoji provider installed")
