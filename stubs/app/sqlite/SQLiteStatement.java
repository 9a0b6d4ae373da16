package app.sqlite;

/**
 * androidx.sqlite's SQLiteStatement (sqlite 2.5) under the name the code uses; a subtype, as SQLiteConnection here is,
 * which that connection's prepare gives.
 */
public interface SQLiteStatement extends androidx.sqlite.SQLiteStatement {
}
