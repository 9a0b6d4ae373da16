package hb;

/** WorkManager's ConstraintTracker file class (private there): a its log tag, read from the library's field. */
public final class f_2 {
    private f_2() {}

    public static final String a = read();

    private static String read() {
        try {
            java.lang.reflect.Field field = androidx.work.impl.constraints.trackers.ConstraintTrackerKt.class.getDeclaredField("TAG");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
