package app.ui.common

/** A posted step picked by kind; kind 12 hands the recreating activity's token to its lifecycle check (s5.c_2.a). */
class DelayedTask(val kind: Int, val target: Any, val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as s5.c_2).a = value
        }
    }
}
