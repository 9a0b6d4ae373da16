package ug

import com.google.common.base.CharMatcher
import com.google.common.base.Splitter

/** Guava's SplittingIterator under its R8 name: the parts of [sequence] as Guava's Splitter splits it by [splitter]'s separators. */
class t_2(strategy: u_2, splitter: c8.g1_2, sequence: CharSequence, kind: Int) : Iterator<String> by parts(splitter, sequence)

private fun parts(splitter: c8.g1_2, sequence: CharSequence): Iterator<String> {
    val guava = Splitter.on(CharMatcher.forPredicate { splitter.separator(it!!) })
    return (if (splitter.omitEmptyStrings) guava.omitEmptyStrings() else guava).split(sequence).iterator()
}
