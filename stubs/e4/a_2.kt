package e4

/** Compose ui's InlineClassHelper under its R8 name: b throws an IllegalStateException with the message. */
object a_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
