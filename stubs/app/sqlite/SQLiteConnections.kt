package app.sqlite

/** A library connection as the code's SQLiteConnection: prepare gives its statements as the code's SQLiteStatement. */
class ForwardingConnection(private val connection: androidx.sqlite.SQLiteConnection) :
    androidx.sqlite.SQLiteConnection by connection, SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement = ForwardingStatement(connection.prepare(sql))
}

/** A library statement as the code's SQLiteStatement. */
class ForwardingStatement(statement: androidx.sqlite.SQLiteStatement) :
    androidx.sqlite.SQLiteStatement by statement, SQLiteStatement
