package kb;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.WorkProgressUpdater;

/**
 * WorkManager's WorkProgressUpdater (its fields are package-private there); the bridge step makes the real class
 * implement it: a its database, c its log tag, both read from the library's own fields.
 */
public interface p_2 {
    String c = (String) read(null, "TAG");

    default WorkDatabase getA() {
        return (WorkDatabase) read(this, "mWorkDatabase");
    }

    private static Object read(Object target, String name) {
        try {
            java.lang.reflect.Field field = WorkProgressUpdater.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
