package lf

/** Play services' OnFailureListener (stand-in type). */
fun interface SuccessListener {
    fun onFailure(error: Exception)
}
