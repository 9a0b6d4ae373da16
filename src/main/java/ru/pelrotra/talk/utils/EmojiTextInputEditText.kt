package ru.pelrotra.talk.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** A text input field that emoji are typed into (the rename dialog's input). */
class EmojiTextInputEditText(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs)
