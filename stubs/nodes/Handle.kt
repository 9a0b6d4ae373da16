package nodes

/** Stand-in for Compose UI's node helpers: observe runs a node's read block (observeReads), refresh re-reads its semantics. */
object Handle {
    @JvmStatic
    fun observe(node: Any, block: () -> Any?) {
        block()
    }

    @JvmStatic
    fun refresh(node: Any) {
        // The stand-in nodes keep no semantics to re-read.
    }
}
