package ug

/** Guava's SplittingIterator under its R8 name: the parts of [sequence] between the [splitter]'s separators. */
class t_2(strategy: u_2, private val splitter: c8.g1_2, private val sequence: CharSequence, kind: Int) : Iterator<String> {
    private var start = 0
    private var next: String? = null

    private fun advance(): String? {
        while (start <= sequence.length) {
            var end = start
            while (end < sequence.length && !splitter.separator(sequence[end])) end++
            val part = sequence.subSequence(start, end).toString()
            start = end + 1
            if (part.isNotEmpty() || !splitter.omitEmptyStrings) return part
        }
        return null
    }

    override fun hasNext(): Boolean {
        if (next == null) next = advance()
        return next != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        return next!!.also { next = null }
    }
}
