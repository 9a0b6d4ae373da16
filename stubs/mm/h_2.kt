package mm

import java.util.regex.Matcher

/** kotlin.text's MatchResult of a java.util.regex Matcher; a = groupValues. */
class h_2(matcher: Matcher, input: CharSequence) {
    private val match: java.util.regex.MatchResult = matcher.toMatchResult()

    fun a(): List<String> = f_2(match)
}
