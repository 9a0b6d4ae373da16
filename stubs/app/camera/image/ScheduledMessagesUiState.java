// Stand-in for a CameraX internal (androidx.camera, not served by the registry); written from its caller in
// CaptureCallbackAdapter.
package app.camera.image;

/** CameraX's UseCaseAttachInfo under an invented name: session is the use case's session config. */
public final class ScheduledMessagesUiState {
    public final impl.SessionSpec session;

    public ScheduledMessagesUiState(impl.SessionSpec session) {
        this.session = session;
    }
}
