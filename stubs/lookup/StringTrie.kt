package lookup

/** A set of strings looked up by prefix (the image loader's table of file extensions): holds the words it is made with. */
class StringTrie(words: Array<String>) {
    private val words: Set<String> = words.toHashSet()

    /** Whether [word] is one of the words. */
    operator fun contains(word: String): Boolean = word in words
}
