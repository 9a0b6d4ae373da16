package zg

/** The native-library loader's logger under its R8 name: z formats the message and logs it at verbose level. */
class y_2 {
    companion object {
        @JvmStatic
        fun z(format: String, vararg args: Any?) {
            android.util.Log.v("y_2", String.format(format, *args))
        }
    }
}
