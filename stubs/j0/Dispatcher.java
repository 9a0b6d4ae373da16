package j0;

import app.cloud.api.CloudApi;

/**
 * Stand-in for CameraX's CameraCaptureCallback (not served here), with the two calls a posted capture result makes
 * (app/compat/DispatchRunnable.java): handleResponse is onCaptureCompleted, handleError onCaptureFailed; both do
 * nothing unless overridden, as there.
 */
public abstract class Dispatcher extends m_2 {
    public void handleResponse(int captureConfigId, CloudApi result) {
    }

    public void handleError(int captureConfigId, ErrorResult failure) {
    }
}
