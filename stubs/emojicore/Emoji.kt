// Stand-in: the vanniktech Emoji library's Emoji and EmojiDrawableProvider (the library is not served); written from
// their callers in emoji/SkinVariantLongClickListener.kt.
package emojicore

import android.content.Context
import android.graphics.drawable.Drawable

/** The library's Emoji: the same stand-in as emojidata.EmojiItem. */
typealias Emoji = emojidata.EmojiItem

/** The provider that draws an emoji. */
interface EmojiDrawableProvider {
    fun getDrawable(emoji: Emoji, context: Context): Drawable
}
