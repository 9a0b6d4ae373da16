package q2

/** Material 3's DateInputFormat (internal): a pattern with its delimiter; c = the pattern without delimiters. */
class b0_2(@JvmField val a: String, @JvmField val delimiter: Char) {
    @JvmField val c: String = a.replace(delimiter.toString(), "")
}
