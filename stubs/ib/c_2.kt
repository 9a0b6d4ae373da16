package ib

import android.view.ViewGroup

/** androidx.transition's ViewGroupUtils: m is suppressLayout(group, suppress). */
object c_2 {
    @JvmStatic fun m(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
