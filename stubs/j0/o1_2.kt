// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's OptionsBundle under its R8 name: a copies a mutable bundle. */
class o1_2(@JvmField val values: Map<Any, Any?>) {
    companion object {
        @JvmStatic
        fun a(bundle: OptionsBundle): o1_2 = o1_2(LinkedHashMap(bundle.values))
    }
}
