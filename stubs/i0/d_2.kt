package i0

import android.graphics.Matrix
import android.graphics.Rect

/**
 * CameraX's captured-image processing input under its R8 name (a stand-in: CameraX is not served):
 * a the capture request's output settings, b the captured image.
 */
class d_2(@JvmField val a: Request, @JvmField val b: d0.b1_2) {
    /** The output settings: d the crop rectangle, e the rotation in degrees, g the sensor-to-buffer transform. */
    class Request(@JvmField val d: Rect, @JvmField val e: Int, @JvmField val g: Matrix)
}
