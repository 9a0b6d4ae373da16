package zg

/**
 * The native-library loader's logger under its R8 name: z formats the message and logs it at verbose level.
 * X is the pending-work counter (a b3.a_2) that app.session2.ActionRunner kind 7 reads.
 */
class y_2 {
    @JvmField var X: Any? = null

    companion object {
        @JvmStatic
        fun z(format: String, vararg args: Any?) {
            android.util.Log.v("y_2", String.format(format, *args))
        }
    }
}
