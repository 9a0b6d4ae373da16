package com.google.android.material.datepicker

import textbreak.TextCursor
import textrange.Range

/**
 * Compose's EditingBuffer under an R8 name: the text being edited ([f0]), its selection [X]..[Y]
 * and its composition ([c], null when none).
 */
class o_2(text: String, @JvmField var X: Int, @JvmField var Y: Int) {
    @JvmField
    var f0: Any = TextCursor(text)

    @JvmField
    var composition: Range? = null

    fun c(): Range? = composition
}
