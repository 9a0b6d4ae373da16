package r7

import androidx.media3.common.util.ConditionVariable
import platform.AudioRouteCallback

/** media3's ConditionVariable under its R8 name: a() blocks until it is opened, which onRouteChanged() does. */
class e_2 : AudioRouteCallback {
    private val condition = ConditionVariable()

    fun a() = condition.block()

    override fun onRouteChanged() {
        condition.open()
    }
}
