package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** androidx.core's WindowInsetsCompat, as the code reaches its implementation. */
class WindowInsetsHolder(@JvmField val impl: InsetsImpl)

/** WindowInsetsCompat's insets by type mask. */
class InsetsImpl(@JvmField val insets: WindowInsetsCompat) {
    fun insetsOf(typeMask: Int): Insets = insets.getInsets(typeMask)

    fun stableInsetsOf(typeMask: Int): Insets = insets.getInsetsIgnoringVisibility(typeMask)
}

/** androidx.core's OnApplyWindowInsetsListener, under its invented name. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder
}
