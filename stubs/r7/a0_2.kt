package r7

import android.os.Handler

/** media3 SystemHandlerWrapper under its R8 name: a the handler, c(runnable) posts. */
class a0_2(@JvmField val a: Handler) {
    fun c(runnable: Runnable): Boolean = a.post(runnable)
}
