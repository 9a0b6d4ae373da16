package androidx.camera.camera2.internal.compat.quirk

/**
 * CameraX's quirk for devices whose reported output sizes fail (a stand-in: CameraX is not served).
 * Its device checks b() to e() match no device here.
 */
class ExcludedSupportedSizesQuirk : camera.Quirk {
    companion object {
        @JvmStatic fun b(): Boolean = false
        @JvmStatic fun c(): Boolean = false
        @JvmStatic fun d(): Boolean = false
        @JvmStatic fun e(): Boolean = false
    }
}
