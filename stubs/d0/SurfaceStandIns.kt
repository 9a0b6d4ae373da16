// Stand-ins for CameraX core types (CameraX is treated as not served; there is no camera here).
package d0

import android.view.Surface

/** ImmediateSurface under its R8 name: a DeferrableSurface over a ready [surface]. */
class t1_2(@JvmField val surface: Surface) : j0.v0_2()

/** DynamicRange under its R8 name: d is SDR. */
class a0_2 private constructor() {
    companion object {
        @JvmField val d = a0_2()
    }
}

/** A SessionConfig.ErrorListener under its R8 name (kind 3: MeteringRepeatingSession's); no camera errors arrive here. */
class r0_2(@JvmField val kind: Int, @JvmField val target: Any?)

/** SurfaceOutput.Event under its R8 name: the request-close event of [output]. */
class h_2(@JvmField val output: app.dispatch5.m_2)
