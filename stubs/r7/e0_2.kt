package r7

import androidx.media3.common.util.Util

/** media3 Util under its R8 name: a the device's SDK level, D msToUs (C.TIME_UNSET and TIME_END_OF_SOURCE pass through). */
object e0_2 {
    @JvmField
    val a: Int = Util.SDK_INT

    @JvmStatic
    fun D(timeMs: Long): Long = Util.msToUs(timeMs)
}
