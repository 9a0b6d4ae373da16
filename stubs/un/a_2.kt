package un

/** A logger under its R8 name: k logs a message, e its level. */
interface a_2 {
    fun k(message: String)

    fun e(): Int
}
