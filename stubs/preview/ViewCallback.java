package preview;

/** CameraX's capture-result callback handed to waitForCaptureResult under an invented name (the waiter does not keep it). */
public interface ViewCallback {
}
