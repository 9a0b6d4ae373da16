/*
 * Wraps callback so that it equals any object implementing both interfaces whose b() returns an
 * equal callback, with hashCode following the same rule.
 */
package app.translate

import androidx.lifecycle.r0_2

import kotlin.jvm.internal.g_2

// Observer, передающий значения в функцию; сравнивается по этой функции
class CallbackWrapper(
    @Suppress("UNUSED_PARAMETER") mode: Int,
    private val callback: dm.c_2
) :
    r0_2,
    g_2 {

    override fun a(t: Any?) {
        callback.invoke(t)
    }

    override fun b(): pl.c_2 = callback

    override fun equals(other: Any?): Boolean {
        return other is r0_2 &&
            other is g_2 &&
            callback == other.b()
    }

    override fun hashCode(): Int = callback.hashCode()
}
