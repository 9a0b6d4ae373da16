package app.support;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Stand-in for CameraX camera2's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper (not served here): callback
 * is the wrapped capture callback that app/compat/DispatchRunnable.java calls on the executor.
 */
public final class CaptureHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
