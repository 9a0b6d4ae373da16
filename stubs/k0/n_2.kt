package k0

import android.graphics.Matrix
import android.graphics.RectF

/**
 * CameraX's transform helpers under their R8 names (a stand-in: CameraX is not served): j brings
 * degrees into 0..359, d tells a quarter or three-quarter turn, a maps one rectangle onto another
 * after turning it by the degrees (mirrored on request).
 */
object n_2 {
    @JvmStatic
    fun j(degrees: Int): Int = ((degrees % 360) + 360) % 360

    @JvmStatic
    fun d(degrees: Int): Boolean = j(degrees) == 90 || j(degrees) == 270

    @JvmStatic
    fun a(source: RectF, target: RectF, degrees: Int, mirror: Boolean): Matrix {
        val matrix = Matrix()
        // Both rectangles are first taken to a unit square around the origin.
        matrix.setRectToRect(source, RectF(-1f, -1f, 1f, 1f), Matrix.ScaleToFit.FILL)
        matrix.postRotate(degrees.toFloat())
        if (mirror) matrix.postScale(-1f, 1f)
        val unitToTarget = Matrix()
        unitToTarget.setRectToRect(RectF(-1f, -1f, 1f, 1f), target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(unitToTarget)
        return matrix
    }
}
