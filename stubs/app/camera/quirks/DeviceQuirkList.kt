package app.camera.quirks

import camera.Quirk

/** CameraX's Quirks: a device's known faults, looked up by type (a stand-in: CameraX is not served). */
class Quirks(private val all: List<Quirk>) {
    fun <T> get(type: Class<T>): T? = all.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}

/** CameraX's DeviceQuirks; no device quirk is known here, so every lookup gives null. */
object DeviceQuirkList {
    @JvmField
    val quirks = Quirks(emptyList())
}
