/*
 * Opens a new SQLite connection for the stored name through the ResultCallback each time a() runs.
 */
package app.database;

import app.core2.ChatRoute;
import app.functions.Action;
import app.sqlite.SQLiteConnection;
import app.support.ResultCallback;

public final class StatementSupplier implements Action {
    public final int type;
    public final ResultCallback database;
    public final String sql;

    /**
     * The arguments map to database, sql and type in that order.
     */
    public StatementSupplier(ResultCallback initialBackoff, String name, int callback) {
        this.type = callback;
        this.database = initialBackoff;
        this.sql = name;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                ResultCallback resultCallback = this.database;
                SQLiteConnection connection = resultCallback.openConnection(this.sql);
                ChatRoute.execute(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return this.database.openConnection(this.sql);
        }
    }
}
