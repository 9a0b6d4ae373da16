package r6

/**
 * A holder under an R8 name whose bodies are picked by [kind]. The one written here is CameraX's
 * StreamConfigurationMapCompat implementation (a stand-in: CameraX is not served): [X] is the
 * camera's android.hardware.camera2.params.StreamConfigurationMap. Other kinds (3, 4) are built by
 * files still out of the build and get their members with them.
 */
open class a0_2(@JvmField val kind: Int, @JvmField val X: Any?)
