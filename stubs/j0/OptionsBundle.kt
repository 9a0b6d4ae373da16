// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's MutableOptionsBundle: j inserts an option's value. */
class OptionsBundle {
    @JvmField val values = LinkedHashMap<Any, Any?>()

    fun j(option: Any, value: Any?) {
        values[option] = value
    }
}
