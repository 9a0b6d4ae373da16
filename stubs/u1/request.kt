// Stand-ins: a Compose foundation lazy layout node and the request it serves (internal there), not reachable from the
// public API; written from their one caller, app.lambdas.LambdaDispatch kind 15, which closes the node's pending
// task (o0) and then hands the request's waiter (X) the result.
package u1

/** The node: o0 its pending task, b() closing it. */
class c_2 {
    @JvmField var o0: Pending? = null

    fun interface Pending {
        fun b()
    }
}

/** The request: X the waiter, U(result) resuming it. */
class d_2 {
    @JvmField var X: Waiter? = null

    fun interface Waiter {
        fun U(result: Any?)
    }
}
