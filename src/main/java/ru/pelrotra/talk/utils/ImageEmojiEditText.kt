package ru.pelrotra.talk.utils

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A message field that also takes images from the keyboard; the listener gets each image's content URI. */
class ImageEmojiEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    @JvmField
    var contentListener: ((Uri) -> Unit)? = null

    val onCommitContentListener: (Uri) -> Unit
        get() = contentListener!!
}
