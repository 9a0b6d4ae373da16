package app.sqlite;

/**
 * androidx.sqlite's SQLiteConnection (sqlite 2.5: prepare(sql), giving the SQLiteStatement here, close()) under the name the code uses; a subtype,
 * so a connection the code opens goes on to the library as it is.
 */
public interface SQLiteConnection extends androidx.sqlite.SQLiteConnection {
    @Override
    SQLiteStatement prepare(String sql);
}
