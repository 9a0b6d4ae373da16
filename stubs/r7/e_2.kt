package r7

import java.util.concurrent.CountDownLatch
import platform.AudioRouteCallback

/** A condition variable: a() blocks until it is opened, which onRouteChanged() does. */
class e_2 : AudioRouteCallback {
    private val opened = CountDownLatch(1)

    fun a() = opened.await()

    override fun onRouteChanged() = opened.countDown()
}
