package h2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Compose foundation 1.8's CursorAnimationState (internal; the served 1.7 has no `animate` argument) as a small
 * copy: a whether the cursor blinks, b the running blink job, c the cursor's alpha.
 */
class i_2(@JvmField val a: Boolean) {
    @JvmField
    val b = AtomicReference<Job?>(null)

    @JvmField
    val c = t2.z0_2(0f)
}
