package j0;

/** Stand-in for CameraX's CameraCaptureFailure (not served here): only passed on to Dispatcher.handleError. */
public final class ErrorResult {
}
