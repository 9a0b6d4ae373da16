package mm

/** MatchResult.groupValues of a java.util.regex match: each group's text, "" for a group that did not take part. */
class f_2(private val match: java.util.regex.MatchResult) : AbstractList<String>() {
    override val size: Int get() = match.groupCount() + 1

    override fun get(index: Int): String = match.group(index) ?: ""
}
