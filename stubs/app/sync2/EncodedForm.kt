package app.sync2

/** OkHttp's FormBody (its constructor is internal): the percent-encoded names and values, index-aligned. */
class EncodedForm(@JvmField val encodedNames: List<String>, @JvmField val encodedValues: List<String>)

/** OkHttp's HttpUrl canonicalize (internal) under an invented name. */
object UrlEncoding {
    /**
     * Percent-encodes [input]: controls, non-ASCII (as UTF-8 bytes), '%' and the characters of
     * [encodeSet]. The three leading ints are R8's packed positions and flags.
     */
    @JvmStatic
    fun canonicalize(pos: Int, limit: Int, flags: Int, input: String, encodeSet: String, alreadyEncoded: Boolean): String {
        val out = StringBuilder()
        for (byte in input.toByteArray(Charsets.UTF_8)) {
            val c = byte.toInt() and 0xff
            if (c < 0x20 || c >= 0x7f || c == '%'.code || encodeSet.indexOf(c.toChar()) >= 0) {
                out.append('%').append("0123456789ABCDEF"[c shr 4]).append("0123456789ABCDEF"[c and 0xf])
            } else {
                out.append(c.toChar())
            }
        }
        return out.toString()
    }
}
