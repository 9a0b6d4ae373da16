/*
 * Holds the saved state of a suspended CursorColumns.execute call, with fields that keep values
 * across suspension. invokeSuspend records the resumed result, marks the label and calls execute
 * again with this object, so execute can continue from where it stopped.
 */
package app.coroutines3

import app.images.ImageResult
import kotlin.jvm.internal.y_2
import vl.c_2

class SuspendContinuation(@JvmField val owner: CursorColumns, completion: c_2?) : c_2(completion) {
    @JvmField
    var request: ImageResult? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var ref0: y_2? = null

    @JvmField
    var ref1: y_2? = null

    @JvmField
    var ref2: y_2? = null

    @JvmField
    var ref3: y_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var target: CursorColumns? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags this continuation as resumed before re-entering execute.
        this.label = this.label or Int.MIN_VALUE
        // All the other arguments are passed as null; execute gets the continuation as its last
        // argument, which carries owner, label and result back into the call.
        return CursorColumns.execute(this.owner, null, null, null, null, this)
    }
}
