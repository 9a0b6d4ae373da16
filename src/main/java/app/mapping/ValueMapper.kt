package app.mapping

/** Maps one value to another (HttpTransportBackend kinds 7 to 10 and WorkTagDao lookups). */
interface ValueMapper {
    fun map(f: Any?): Any?
}
