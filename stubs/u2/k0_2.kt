package u2

/** Stand-in for the Compose runtime's stack of pending movable content moves (internal): n(key) the entries for key. */
abstract class k0_2 {
    abstract fun n(key: Int?): List<Any?>
}
