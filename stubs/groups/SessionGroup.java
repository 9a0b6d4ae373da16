package groups;

/**
 * Stand-in for CameraX (not served here): a camera's group of attached use cases, written from its caller in
 * app/camera/image/CaptureCallbackAdapter.java, which hands each capture result to their sessions' listeners.
 */
public final class SessionGroup {
    @SuppressWarnings("rawtypes")
    public final java.util.HashSet sessions = new java.util.HashSet();
}
