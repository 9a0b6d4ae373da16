package stacks

/** The content type of a board in the board list (kind 3): all rows are of one type. */
class StackContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
