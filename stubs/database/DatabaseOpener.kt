package database

/** Opens a database by its name (":memory:" for one held in memory). */
fun interface DatabaseOpener {
    fun open(name: String): Any?
}
