// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/**
 * CameraX's CameraCaptureCallback (the same type as j0.m_2) under an invented name, written from its subclass in
 * app/camera/image/CaptureCallbackAdapter.java: a completed capture of a capture config, and the config's close.
 * Both do nothing unless overridden, as in the library. A result given as a plain app.client.ApiClient (CameraX's
 * CameraCaptureResult) is handed on as a CaptureResult.
 */
public abstract class CaptureCallbackBase extends j0.m_2 {
    public void onCaptureCompleted(int id, CaptureResult captureResult) {
    }

    public void onCaptureCompleted(int id, app.client.ApiClient result) {
        onCaptureCompleted(id, CaptureResult.of(result));
    }

    public void onClosed(int id) {
    }
}
