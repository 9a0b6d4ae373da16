package util

/** The compiler's outlined three-part string concatenation. */
object HashUtil {
    @JvmStatic
    fun joinPath(a: String?, b: String?, c: String?): String = a + b + c
}
