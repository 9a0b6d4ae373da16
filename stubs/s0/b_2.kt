package s0

/** CameraX's postview image task under its R8 name: a the image, c its format, f its rotation. */
class b_2(@JvmField val a: Any?, @JvmField val c: Int, @JvmField val f: Int) {
    /** The packet of a captured image: its Exif, size, crop rectangle, transform and capture result are not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        image: d0.b1_2, exif: k0.c_2?, format: Int, size: android.util.Size, cropRect: android.graphics.Rect,
        rotation: Int, sensorToBuffer: android.graphics.Matrix, captureResult: j0.s_2,
    ) : this(image, format, rotation)
}
