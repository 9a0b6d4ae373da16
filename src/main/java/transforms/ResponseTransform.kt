package transforms

/** The server's reply to a share to note to self, passed on as it came (kind 29: a message, 27: a location). */
class ResponseTransform(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
