package da

import kotlin.coroutines.Continuation

/** A library source under its R8 name (nothing in the tree makes one): a is its suspending read, in compiled form. */
fun interface v_2 {
    fun a(continuation: Continuation<Any?>): Any?
}
