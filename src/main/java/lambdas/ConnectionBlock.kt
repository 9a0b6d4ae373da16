package lambdas

import androidx.sqlite.SQLiteConnection

/**
 * A statement run on a Room connection with its text arguments bound in order (kind 25: the
 * conversation DAO's delete by internal ids).
 */
class ConnectionBlock(
    private val kind: Int,
    private val sql: String,
    private val args: List<String>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
