/*
 * Both hand on to Room's DBUtil; D reorders its arguments into the (db, isReadOnly, inTransaction,
 * block, continuation) order of performSuspending.
 */
package app.lockscreen;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room's DBUtil: B = performBlocking(db, isReadOnly, inTransaction, block),
 * D = performSuspending(db, block, continuation, isReadOnly, inTransaction) in R8's argument order.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {
    }

    public static Object B(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, (Function1<? super SQLiteConnection, ?>) block);
    }

    public static Object D(RoomDatabase db, Function1 block, Continuation continuation, boolean isReadOnly, boolean inTransaction) {
        return DBUtil.performSuspending(db, isReadOnly, inTransaction, (Function1<? super SQLiteConnection, ?>) block, continuation);
    }
}
