/*
 * Small view helpers: a dimension lookup, theme or resource colour resolution with a fallback, a
 * text colour setter built on that resolution, and a padding setter that skips unchanged values.
 */
package app.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

object ViewUtils {

    @JvmStatic
    fun ViewGroup.getPixelDimension(id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    @JvmStatic
    fun applyTextColor(textView: TextView?, context: Context, colorAttr: Int?) {
        if (textView != null && colorAttr != null) {
            // A resolved 0, which is transparent, is not applied, so the text keeps its current
            // colour.
            val c = resolveColor(context = context, attrRes = colorAttr)
            if (c != 0) {
                textView.setTextColor(c)
            }
        }
    }

    @JvmStatic
    fun resolveColor(
        context: Context,
        @ColorRes colorRes: Int? = null,
        @AttrRes attrRes: Int? = null,
        default: (() -> Number)? = null,
    ): Int {
        // The theme attribute wins over colorRes. A non-transparent attribute colour is returned;
        // otherwise default or transparent is returned, and colorRes is never read. recycle runs
        // in finally on every return.
        if (attrRes != null) {
            context.theme.obtainStyledAttributes(intArrayOf(attrRes)).apply {
                try {
                    val color = getColor(0, Color.TRANSPARENT)

                    if (color != Color.TRANSPARENT) {
                        return color
                    }

                    if (default != null) {
                        return default.invoke().toInt()
                    }

                    return color
                } finally {
                    recycle()
                }
            }
        }

        return if (colorRes != null) context.getColor(colorRes) else default?.invoke()?.toInt() ?: Color.TRANSPARENT
    }

    @JvmStatic
    fun View?.setPaddingIfChanged(
        left: Int = this?.paddingLeft ?: 0,
        top: Int = this?.paddingTop ?: 0,
        right: Int = this?.paddingRight ?: 0,
        bottom: Int = this?.paddingBottom ?: 0,
    ) {
        if (this != null) {
            // The defaults are the current paddings, so omitted sides keep their values; a null
            // receiver or unchanged padding does nothing.
            if (left != paddingLeft || top != paddingTop ||
                right != paddingRight || bottom != paddingBottom
            ) {
                setPadding(left, top, right, bottom)
            }
        }
    }
}
