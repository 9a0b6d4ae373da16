package sqlite

/** androidx.sqlite SQLiteConnection. */
typealias DbConnection = androidx.sqlite.SQLiteConnection

/** androidx.sqlite SQLiteConnection under a second name. */
typealias DatabaseConnection = androidx.sqlite.SQLiteConnection

/** androidx.sqlite SQLiteDriver; its open is named openDatabase. */
interface DatabaseDriver : androidx.sqlite.SQLiteDriver {
    fun openDatabase(fileName: String): DatabaseConnection

    override fun open(fileName: String): androidx.sqlite.SQLiteConnection = openDatabase(fileName)
}
