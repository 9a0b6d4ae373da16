package app.camera.image;

/** The error that a {@link CameraState} carries, or null when the camera has none. */
public final class CameraError {
}
