package app.view

import android.content.Context
import android.widget.TextView

/** Material Dialogs' MDUtil under its R8 name: b is maybeSetTextColor(textView, context, attr). */
object c_2 {
    /** Sets the text color to the theme color of attr, when the theme defines one. */
    @JvmStatic
    fun b(textView: TextView?, context: Context, attr: Int?) {
        if (textView == null || attr == null) return
        val attributes = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            val color = attributes.getColor(0, 0)
            if (color != 0) textView.setTextColor(color)
        } finally {
            attributes.recycle()
        }
    }
}
