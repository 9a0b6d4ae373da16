package mm

import java.util.regex.Pattern

/** kotlin.text.Regex: a compiled pattern; s is its java.util.regex Pattern. */
class Regex(pattern: String, flags: Int) {
    constructor(pattern: String) : this(pattern, 0)

    @JvmField val s: Pattern = Pattern.compile(pattern, flags)

    override fun toString(): String = s.toString()
}
