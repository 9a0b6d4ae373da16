package com.vanniktech.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Stand-in for the vanniktech Emoji library's EmojiEditText (the library is not served): a plain AppCompat edit text. */
open class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
