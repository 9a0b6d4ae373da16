/*
 * Each method is one call on Room; transactionDispatcher throws ClassCastException for anything
 * but a TransactionElement.
 */
package ba;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import kotlin.coroutines.CoroutineContext;

/** Room 2.7 members that are internal to Kotlin callers (public in the class files), for ba's stubs. */
public final class RoomInternals {
    private RoomInternals() {
    }

    public static boolean inCompatibilityMode(RoomDatabase db) {
        return db.inCompatibilityMode$room_runtime_release();
    }

    public static boolean isOpen(RoomDatabase db) {
        return db.isOpenInternal();
    }

    public static CoroutineContext queryContext(RoomDatabase db) {
        return db.getQueryContext();
    }

    public static CoroutineContext transactionContext(RoomDatabase db) {
        return db.getTransactionContext$room_runtime_release();
    }

    public static CoroutineContext.Key<?> transactionKey() {
        return TransactionElement.Key;
    }

    public static CoroutineContext transactionDispatcher(Object element) {
        return ((TransactionElement) element).getTransactionDispatcher$room_runtime_release();
    }
}
