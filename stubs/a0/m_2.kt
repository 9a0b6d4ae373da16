package a0

import android.os.Build
import android.util.Size
import camera.Quirk

/**
 * CameraX camera2's SupportedRepeatingSurfaceSize workaround under its R8 name: a is the device quirk
 * (RepeatingStreamConstraintForVideoRecordingQuirk, the Huawei Mate 9) or null, b the smallest size it allows,
 * c the sizes' order by area.
 */
class m_2 {
    @JvmField val a: Quirk? =
        if ("Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) object : Quirk {} else null

    companion object {
        @JvmField val b = Size(320, 240)

        @JvmField val c: Comparator<Size> = d6.a_2(23)
    }
}
