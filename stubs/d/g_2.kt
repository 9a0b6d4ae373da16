package d

/** The holder a lifecycle start effect switches (UiActionFunction kind 1): a and b each take the effect's flag by f. */
class g_2(@JvmField val a: Switch, @JvmField val b: Switch) {
    fun interface Switch {
        fun f(on: Boolean)
    }
}
