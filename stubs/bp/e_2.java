package bp;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** R8-merged static helpers: l is Room's getLastInsertedRowId(connection). */
public final class e_2 {
    private e_2() {
    }

    public static long l(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }
}
