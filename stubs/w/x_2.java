package w;

/** R8 outline of a five-part string template, and CameraX CaptureSession.State names. */
public final class x_2 {
    private x_2() {
    }

    public static String d(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    private static final String[] STATES = {
        "UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"
    };

    /** CaptureSession.State (kept as an int) by its ordinal. */
    public static int l(int state) {
        return state;
    }

    /** CaptureSession.State's name. */
    public static String n(int state) {
        return STATES[state];
    }
}
