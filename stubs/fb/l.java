package fb;

/** WorkManager's WorkConstraintsTracker log tag under its R8 name. */
public final class l {
    public static final String a = app.core2.AppLogger.tagWithPrefix("WorkConstraintsTracker");

    private l() {
    }
}
