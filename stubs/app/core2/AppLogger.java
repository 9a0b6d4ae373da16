package app.core2;

/** WorkManager Logger under a readable name: its tags are "WM-" + name, cut to 23 characters. */
public final class AppLogger {
    private AppLogger() {
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() >= 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static String forTag(String tag) {
        return tagWithPrefix(tag);
    }
}
