// Stand-in for CameraX internals (CameraX is treated as not served; there is no camera here).
package j0

import android.util.Size

/**
 * SessionConfig.Builder under its R8 name: b the repeating capture config (c its template), b(surface, range, group)
 * adds an output surface, f the error listener, c builds; d(config, size) starts one for a use-case config.
 */
class w1_2 {
    @JvmField val b = CaptureConfigBuilder()

    @JvmField var f: x1_2? = null

    @JvmField val surfaces = ArrayList<v0_2>()

    fun b(surface: v0_2, dynamicRange: d0.a0_2, surfaceGroupId: Int) {
        surfaces.add(surface)
    }

    fun c(): a2_2 = a2_2()

    /** CaptureConfig.Builder: c the template type. */
    class CaptureConfigBuilder {
        @JvmField var c: Int = -1
    }

    companion object {
        @JvmStatic
        fun d(config: camera.o1_2, size: Size): w1_2 = w1_2()
    }
}

/** DeferrableSurface under its R8 name: e completes once b (close) has run. */
abstract class v0_2 {
    @JvmField val e = m0.b_2()

    fun b() {
        e.complete(null)
    }
}

/** SessionConfig's ClosableErrorListener under its R8 name: b closes it, so [listener] is told nothing more. */
class x1_2(@JvmField val listener: d0.r0_2) {
    @Volatile
    @JvmField var closed = false

    fun b() {
        closed = true
    }
}
