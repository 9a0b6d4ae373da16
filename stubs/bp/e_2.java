package bp;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** R8-merged static helpers: l is Room's getLastInsertedRowId(connection), k a Material icon. */
public final class e_2 {
    /** A cached Material icon vector (set by its first caller). */
    public static androidx.compose.ui.graphics.vector.ImageVector c;

    private e_2() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector k() {
        return androidx.compose.material.icons.filled.RepeatKt.getRepeat(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static long l(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }
}
