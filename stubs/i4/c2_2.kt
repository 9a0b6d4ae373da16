package i4

import androidx.compose.ui.MotionDurationScale

/** Compose ui MotionDurationScaleImpl (the window recomposer's duration scale): s holds the scale factor. */
class c2_2 : MotionDurationScale {
    @JvmField
    val s = t2.z0_2(1f)

    override val scaleFactor: Float
        get() = s.w()
}
