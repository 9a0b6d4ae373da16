package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** AppCompat's AppCompatResources colour-state-list lookup, handed on to androidx.core's ContextCompat. */
object ColorLists {
    @JvmStatic
    fun get(context: Context, resId: Int): ColorStateList? = ContextCompat.getColorStateList(context, resId)
}
