// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

import android.hardware.camera2.CaptureResult

/** CameraCaptureResult under its R8 name: b tag bundle, h/p/s the AF/AE/AWB states, g the timestamp, q the capture result. */
interface s_2 {
    fun b(): k2

    fun h(): r_2

    fun p(): p_2

    fun s(): q_2

    fun g(): Long

    fun q(): CaptureResult?
}

/** CameraX TagBundle under its R8 name: b the empty bundle. */
class k2 private constructor() {
    companion object {
        @JvmField val b = k2()
    }
}

/** CameraX AfState. */
enum class r_2 { UNKNOWN }

/** CameraX AeState. */
enum class p_2 { UNKNOWN }

/** CameraX AwbState. */
enum class q_2 { UNKNOWN }
