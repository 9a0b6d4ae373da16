package u2

/** Stand-in for the Compose runtime's ChangeList (internal); nothing here makes one. b its operations. */
class a_2 {
    @JvmField val b = Operations()

    /** The operations stack: h0(operation) pushes one. */
    class Operations {
        private val operations = ArrayList<Any?>()

        fun h0(operation: Any?) {
            operations.add(operation)
        }
    }
}
