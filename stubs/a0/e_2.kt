package a0

import android.view.View

/** CardView's CardViewDelegate under its R8 name: X the background drawable, Y the card view, i0 sets the shadow padding. */
class e_2(@JvmField val X: Any?, @JvmField val Y: Any?) {
    fun i0(left: Int, top: Int, right: Int, bottom: Int) = (Y as View).setPadding(left, top, right, bottom)
}
