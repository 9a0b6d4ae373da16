package i3

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillManager

/**
 * Stand-in for Compose's AndroidAutofillManager (Compose 1.8; the served Compose 1.7 has none) under its R8
 * name: s its platform autofill manager (X the system AutofillManager), Y the host view, f0 the rect reused
 * for a node's bounds. Nothing in the build makes one.
 */
class b_2(@JvmField val s: Platform, @JvmField val Y: View) {
    @JvmField val f0 = Rect()

    class Platform(@JvmField val X: AutofillManager)
}
