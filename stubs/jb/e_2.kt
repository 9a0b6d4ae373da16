package jb

import android.hardware.camera2.CaptureResult

/**
 * CameraX's empty capture result under its R8 name (a stand-in: CameraX is not served): no tags,
 * unknown 3A states, no timestamp (-1) and no camera2 result. The kind number is only kept.
 */
class e_2(@JvmField val kind: Int) : j0.s_2 {
    override fun b(): j0.k2 = j0.k2.b

    override fun h(): j0.r_2 = j0.r_2.UNKNOWN

    override fun p(): j0.p_2 = j0.p_2.UNKNOWN

    override fun s(): j0.q_2 = j0.q_2.UNKNOWN

    override fun g(): Long = -1L

    override fun q(): CaptureResult? = null
}
