/*
 * Declares one method that supplies the SQLite connection an implementer uses.
 */
package app.database;

import app.sqlite.SQLiteConnection;

public interface StatementFactory {
    SQLiteConnection get();
}
