package rg

import android.widget.AutoCompleteTextView

/** Material's dropdown end-icon delegate under its R8 name: h the text view, m the popup state, s(checked) the icon's state. */
abstract class j_2(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m = false
    abstract fun s(checked: Boolean)
}
