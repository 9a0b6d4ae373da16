package converters

/** Turns a server response list into the items a list shows. */
fun interface ResponseConverter {
    fun convert(response: List<*>): Any?
}
