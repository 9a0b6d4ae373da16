package fn

import okhttp3.RequestBody.Companion.toRequestBody

/** OkHttp companion helpers under their R8 name: d is RequestBody.create(String, MediaType), b is HttpUrl's canonicalize. */
object s_2 {
    @JvmStatic
    fun d(content: String, contentType: a0_2?): i0_2 = i0_2.Of(content.toRequestBody(contentType?.real))

    /**
     * canonicalize(input, encodeSet, alreadyEncoded) over the whole input, not strict, no plus for
     * space, no unicode: code points below 0x20, 0x7f, non-ASCII, those in encodeSet and (unless
     * already encoded) '%' become UTF-8 percent escapes.
     */
    @JvmStatic
    fun b(pos: Int, limit: Int, defaults: Int, input: String, encodeSet: String, alreadyEncoded: Boolean): String {
        val start = if (defaults and 1 != 0) 0 else pos
        val end = if (defaults and 2 != 0) input.length else limit
        val out = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = input.codePointAt(i)
            if (codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80 || encodeSet.indexOf(codePoint.toChar()) != -1 ||
                (codePoint == '%'.code && !alreadyEncoded)
            ) {
                for (byte in String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8)) {
                    out.append('%').append("0123456789ABCDEF"[(byte.toInt() shr 4) and 0xf]).append("0123456789ABCDEF"[byte.toInt() and 0xf])
                }
            } else {
                out.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
        return out.toString()
    }
}
