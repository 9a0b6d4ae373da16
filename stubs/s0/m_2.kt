package s0

/** A closeable library resource under its R8 name. */
fun interface m_2 {
    fun close()
}
