package re

/** Play services' connection report callback under its R8 name: h gets the connection result. */
interface g_2 {
    fun h(result: pe.a_2)
}
