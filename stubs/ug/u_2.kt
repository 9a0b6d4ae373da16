package ug

/** Guava's Splitter.Strategy under its R8 name: e gives the parts of a sequence. */
interface u_2 {
    fun e(splitter: c8.g1_2, sequence: CharSequence): Iterator<*>
}
