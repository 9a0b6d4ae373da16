package qj

/** The smart-card layer's I/O failure under its R8 name. */
open class d_2(message: String?) : java.io.IOException(message)
