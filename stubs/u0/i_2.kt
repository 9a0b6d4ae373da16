// Stand-in for CameraX's GL checks (CameraX is not served here), written from their caller app.dispatch5.DispatchTask
// (kind 1): d(flag, expected) that the renderer's initialized flag is as expected, c(thread) that the caller runs on
// the renderer's GL thread.
package u0

import java.util.concurrent.atomic.AtomicBoolean

object i_2 {
    @JvmStatic
    fun d(initialized: AtomicBoolean, expected: Boolean) {
        check(initialized.get() == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    @JvmStatic
    fun c(glThread: Thread?) {
        check(Thread.currentThread() === glThread) { "Method call must be on the GL thread" }
    }
}
