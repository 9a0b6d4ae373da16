package h6

import android.media.CamcorderProfile

/** CameraX CamcorderProfileProvider under its R8 name: i is hasProfile, a is get. */
interface s_2 {
    fun a(cameraId: Int, quality: Int): CamcorderProfile?
    fun i(cameraId: Int, quality: Int): Boolean
}
