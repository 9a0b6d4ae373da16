@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i5

import android.view.View
import androidx.compose.ui.window.PopupLayout

/**
 * Compose UI window's PopupLayout (internal there); the bridge step makes the real class implement it.
 * E0 its location on screen and o0 the anchor view (private fields, read by reflection), l updatePosition,
 * isAttachedToWindow the view's.
 */
interface z_2 : i4.a_2 {
    val E0: IntArray
        get() = field("locationOnScreen") as IntArray

    val o0: View
        get() = field("composeView") as View

    fun l() = (this as PopupLayout).updatePosition()

    /** The popup view's own isAttachedToWindow. */
    val isAttachedToWindow: Boolean
        get() = (this as View).isAttachedToWindow

    private fun field(name: String): Any? =
        PopupLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
