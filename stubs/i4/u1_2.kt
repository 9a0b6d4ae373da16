package i4

import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * SideSheetBehavior's settling tracker under its R8 name: e the behavior, b the target state, c whether
 * a settle step is posted; b(state) hands the settle toward state on to the behavior.
 */
class u1_2(@JvmField val e: SideSheetBehavior<*>) {
    @JvmField var b = 0
    @JvmField var c = false

    fun b(state: Int) {
        b = state
        e.state = state
    }
}
