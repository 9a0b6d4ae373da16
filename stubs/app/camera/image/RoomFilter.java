package app.camera.image;

/**
 * Stand-in for a camera library type under an invented name (the camera library is not served here): the camera info
 * BaseLoggingActivity.canHandleBack checks, and the owner whose emitter DispatchRunnable's default branch calls.
 */
public class RoomFilter {
    public Object emitter;
}
