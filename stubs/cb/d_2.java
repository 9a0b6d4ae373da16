package cb;

/** WorkManager's Processor log tag under its R8 name. */
public final class d_2 {
    public static final String l = app.core2.AppLogger.tagWithPrefix("Processor");

    private d_2() {
    }
}
