package app.database;

/** Room 2.7's ConnectionWithLock (private there) under a readable name: a pooled connection with its lock. */
public interface PooledConnection extends androidx.sqlite.SQLiteConnection, kotlinx.coroutines.sync.Mutex {
}
