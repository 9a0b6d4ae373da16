package p0

/**
 * CameraX's device quirks under their R8 name (a stand-in: CameraX is not served): h gives the
 * quirk of the class when the device has it. The stand-in device has no quirks.
 */
class a_2(private val quirks: List<Any>) {
    fun <T> h(type: Class<T>): T? = quirks.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    companion object {
        @JvmField
        val a = a_2(emptyList())
    }
}
