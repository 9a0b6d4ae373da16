package r7

/** media3 Util under its R8 name: a the device's SDK level, D msToUs (C.TIME_UNSET and TIME_END_OF_SOURCE pass through). */
object e0_2 {
    @JvmField
    val a: Int = android.os.Build.VERSION.SDK_INT

    @JvmStatic
    fun D(timeMs: Long): Long = if (timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}
