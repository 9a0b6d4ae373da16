package com.vanniktech.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Stand-in for the vanniktech Emoji library's EmojiTextView (the library is not served): a plain AppCompat text view. */
open class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
