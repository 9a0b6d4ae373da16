package app.room;

import app.continuations.ContinuationImpl;
import app.functions.ValueCallback2;

/**
 * Room's PooledConnection (room-runtime 2.7) under an invented name, as the connection pool code copied under
 * app.database implements it: load(sql, block) is usePrepared, the block run on the prepared statement.
 */
public interface ConfigLoader {
    Object load(String sql, ValueCallback2 block, ContinuationImpl continuation);
}
