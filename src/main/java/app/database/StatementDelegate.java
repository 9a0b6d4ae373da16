/*
 * Routes statement loading and connection lookup to one of two owners, picked by type. 0 sends
 * both to a SiteEntry, and any other value sends them to a TaskListRecomposeLambda, whose load
 * counterpart is processValue.
 */
package app.database;

import app.continuations.ContinuationImpl;
import app.functions.ValueCallback2;
import app.room.ConfigLoader;
import app.sqlite.SQLiteConnection;

public final class StatementDelegate implements StatementFactory, ConfigLoader {
    public final int type;
    public final Object delegate;

    /**
     * The int argument selects type and the object becomes delegate. delegate is cast on each
     * call, so a mismatched pair fails only at that point.
     */
    public StatementDelegate(int delegate, Object callback) {
        this.type = delegate;
        this.delegate = callback;
    }

    @Override
    public final Object load(String sql, ValueCallback2 block, ContinuationImpl continuation) {
        switch (this.type) {
            case 0:
                return ((SiteEntry) this.delegate).load(sql, block, continuation);
            default:
                return ((TaskListRecomposeLambda) this.delegate).processValue(sql, block, continuation);
        }
    }

    @Override
    public final SQLiteConnection get() {
        switch (this.type) {
            case 0:
                return ((SiteEntry) this.delegate).connection;
            default:
                return ((TaskListRecomposeLambda) this.delegate).connection;
        }
    }
}
