package ma;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Stand-in: androidx.sqlite's FrameworkSQLiteDatabase, private there; Z is its lazy lookup of
 * SQLiteDatabase.getThreadSession, the library's own Lazy read from its field.
 */
public final class b_2 {
    private b_2() {}

    public static final Object Z = read();

    private static Object read() {
        try {
            java.lang.reflect.Field field = FrameworkSQLiteDatabase.class.getDeclaredField("getThreadSessionMethod$delegate");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
