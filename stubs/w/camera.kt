// Stand-ins for CameraX's Camera2 camera control and its callback sets (CameraX is not served here); written from
// their caller in app.dispatch5.DispatchTask (kinds 7, 8, 9, 13).
package w

import android.util.ArrayMap

/**
 * The camera control: A its capture callbacks, b the session callback that hands capture results to its result
 * listeners, w() the sequence id of its next session update.
 */
abstract class l {
    @JvmField val A = j_2()
    @JvmField val b = a0.j_2()

    abstract fun w(): Long
}

/** The camera control's capture callbacks: b the callbacks, c each callback's executor. */
class j_2 {
    @JvmField val b = HashSet<Any?>()
    @JvmField val c = ArrayMap<Any?, Any?>()
}

/** A session callback the camera control holds in its set. */
interface n0_2

/** A capture result listener: a(result) is onCaptureResult, true once it is done and may leave the set. */
fun interface k {
    fun a(result: android.hardware.camera2.TotalCaptureResult): Boolean
}
