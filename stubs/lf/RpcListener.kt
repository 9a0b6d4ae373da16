package lf

/** Play services' OnCompleteListener (stand-in type). */
fun interface RpcListener {
    fun onComplete(task: Task<*>)
}
