package androidx.camera.core.internal.compat.quirk

/** CameraX's DeviceQuirks (a stand-in: CameraX is not served): get looks a quirk up in the device's list, where none is known. */
object DeviceQuirks {
    @JvmStatic
    fun <T> get(type: Class<T>): T? = app.camera.quirks.DeviceQuirkList.quirks.get(type)
}
