package kb;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.WorkProgressUpdater;

/**
 * WorkManager's WorkProgressUpdater (its fields are package-private there); the bridge step makes the real class
 * implement it: a its database, c its log tag, both read from the library's own fields.
 */
public interface p_2 {
    String c = (String) read(field("TAG"), null);

    default WorkDatabase getA() {
        return (WorkDatabase) read(Database.FIELD, this);
    }

    /** The mWorkDatabase field, looked up once. */
    final class Database {
        static final java.lang.reflect.Field FIELD = field("mWorkDatabase");
    }

    private static java.lang.reflect.Field field(String name) {
        try {
            java.lang.reflect.Field field = WorkProgressUpdater.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(java.lang.reflect.Field field, Object target) {
        try {
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
