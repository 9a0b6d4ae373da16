package app.arch

/** Guava's / arch-core's Function under an invented name: maps one value to another. */
fun interface Transform {
    fun apply(o: Any?): Any?
}
