package transport

/** A library holder of the context a log writer was made for. */
interface ContextProvider {
    val context: Any?
}
