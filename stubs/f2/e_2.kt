package f2

import kotlin.coroutines.Continuation

/** The handler a gesture node (e2.l) runs between its start and end actions, in compiled suspend form. */
fun interface e_2 {
    fun a(node: e2.l, continuation: Continuation<Any?>): Any?
}
