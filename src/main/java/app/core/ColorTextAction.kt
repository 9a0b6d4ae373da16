package app.core

import android.graphics.Color

import functions.Action

/**
 * The default text color on [color]: white on a dark color, black on a light one (ColorUtils.isDark).
 */
class ColorTextAction(val colorUtils: ColorUtils, val color: Int, val selector: Int) : Action {
    override fun invoke(): Any? {
        return if (ColorUtils.isDark(color)) Color.WHITE else Color.BLACK
    }
}
