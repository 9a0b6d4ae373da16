package r7

/** media3 Util under its R8 name: a the device's SDK level. */
object e0_2 {
    @JvmField
    val a: Int = android.os.Build.VERSION.SDK_INT
}
