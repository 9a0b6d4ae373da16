package camerautil

/**
 * CameraX's ExifData.Builder under an invented name (stand-in: CameraX is not served): the EXIF
 * tags of a capture as strings, in [attributes] (one map per IFD, the first the primary image's).
 */
class ExifBuilder {
    @JvmField
    val attributes: MutableList<MutableMap<String, String>> = mutableListOf(HashMap())

    /** Sets [tag] to [value] in the first IFD of [ifds]; a null value removes it. */
    fun put(tag: String, value: String?, ifds: MutableList<MutableMap<String, String>>) {
        if (value == null) ifds[0].remove(tag) else ifds[0][tag] = value
    }

    /** The EXIF Orientation tag for a clockwise rotation in degrees (1, 6, 3 or 8). */
    fun setOrientation(degrees: Int) {
        val value = when (degrees) {
            0 -> "1"
            90 -> "6"
            180 -> "3"
            270 -> "8"
            else -> return
        }
        put("Orientation", value, attributes)
    }

    /** The Flash tag for CameraX's flash state (2 no flash unit, 3 ready, 4 fired); 1 (unknown) sets nothing. */
    fun setFlashState(state: Int) {
        val value = when (state) {
            2 -> "32"
            3 -> "0"
            4 -> "1"
            else -> return
        }
        put("Flash", value, attributes)
    }
}
