package qe

/** Play services' OnConnectionFailedListener under its R8 name. */
interface g_2 {
    fun b(result: pe.a_2)
}
