package lf

/** Play services' OnCanceledListener (stand-in type). */
fun interface RpcCall {
    fun onCanceled()
}
