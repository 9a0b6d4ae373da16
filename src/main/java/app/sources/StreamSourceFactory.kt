package app.sources

/** Builds a stream source from a parameter. */
fun interface StreamSourceFactory {
    fun invoke(param: Any?): Any?
}
