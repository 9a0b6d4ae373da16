package textrange

/** Compose's TextRange under an invented name: a text range from [start] to [end] (either way round). */
data class Range(@JvmField val start: Int, @JvmField val end: Int) {
    val min: Int get() = minOf(start, end)

    val max: Int get() = maxOf(start, end)

    val isCollapsed: Boolean get() = start == end

    override fun toString(): String = "TextRange($start, $end)"
}

fun rangeOf(start: Int, end: Int): Range = Range(start, end)

/** Compose's AnnotatedString. */
typealias StyledText = androidx.compose.ui.text.AnnotatedString
