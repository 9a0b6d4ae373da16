package app.dispatch

import androidx.compose.runtime.Composer

/** Compose runtime ComposableLambdaImpl under a readable name; invokeWithFlag is invoke with five arguments. */
open class ComposableSlot(block: Any, tracked: Boolean, key: Int) : b3.j_2(block, tracked, key) {
    fun invokeWithFlag(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, composer: Composer, changed: Int): Any? =
        invoke(p1, p2, p3, p4, p5, composer, changed)
}
