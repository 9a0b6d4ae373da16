package eventstore;

/** datatransport's SQLiteEventStore.Function under an invented name: work done with the store's SQLiteDatabase. */
public interface DatabaseFunction {
    Object applyToDatabase(Object db);
}
