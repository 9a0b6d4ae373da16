@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.unit.Density

/** Material 3 DrawerState under its R8 name, over the library's state ([t3_2] stands for DrawerValue). */
class s3_2(initialValue: t3_2, val confirmStateChange: (Any?) -> Any?) {
    @JvmField
    val a = DrawerState(DrawerValue.valueOf(initialValue.name)) { confirmStateChange(t3_2.valueOf(it.name)) as Boolean }

    /** The drawer's density (M3 1.4 keeps it in a snapshot state; the drawer sets it). */
    val c = DensityHolder()

    /** openDrawerMotionSpec */
    var d: FiniteAnimationSpec<Float>
        get() = a.openDrawerMotionSpec
        set(value) { a.openDrawerMotionSpec = value }

    /** closeDrawerMotionSpec */
    var e: FiniteAnimationSpec<Float>
        get() = a.closeDrawerMotionSpec
        set(value) { a.closeDrawerMotionSpec = value }

    /** isOpen */
    fun c(): Boolean = a.isOpen

    inner class DensityHolder {
        var value: Density?
            get() = a.density
            set(v) { a.density = v }
    }
}
