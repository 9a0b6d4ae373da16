package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** ChatKit's message list, a RecyclerView (a stand-in: ChatKit is not served). */
class MessagesList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
