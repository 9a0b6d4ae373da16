// Stand-in for the vanniktech Emoji library (not served here): its internal EmojiImageView; written from its callers in
// emoji/SkinVariantLongClickListener.kt and app/click/ActionClickListener.kt.
package com.vanniktech.emoji.internal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An emoji's image: g0 the emoji it shows, h0 the listener told when it is clicked, i0 the one told of a long click. */
open class EmojiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    @JvmField var g0: Any? = null
    @JvmField var h0: OnEmojiClickListener? = null
    @JvmField var i0: Any? = null

    /** The library's emoji click listener. */
    fun interface OnEmojiClickListener {
        fun onEmojiSelected(emoji: Any)
    }
}
