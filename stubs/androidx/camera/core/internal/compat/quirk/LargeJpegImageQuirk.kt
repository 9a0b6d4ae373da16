package androidx.camera.core.internal.compat.quirk

/**
 * CameraX's quirk for devices that pad JPEG data after its end marker (a stand-in: CameraX is not served): a the
 * affected Samsung models, b whether this device is another affected one; no device is known here.
 */
class LargeJpegImageQuirk : camera.Quirk {
    companion object {
        @JvmField
        val a: Set<String> = emptySet()

        @JvmStatic
        fun b(): Boolean = false
    }
}
