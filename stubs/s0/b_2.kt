package s0

/** CameraX's postview image task under its R8 name: a the image, c its format, f its rotation. */
class b_2(@JvmField val a: Any?, @JvmField val c: Int, @JvmField val f: Int)
