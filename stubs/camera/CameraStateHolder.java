package camera;

import android.hardware.camera2.CameraDevice;

/**
 * Stand-in for CameraX camera2's CameraDeviceCompat.StateCallbackExecutorWrapper (not served here): callback is the
 * wrapped state callback that app/compat/DispatchRunnable.java calls on the executor.
 */
public final class CameraStateHolder {
    public final CameraDevice.StateCallback callback;

    public CameraStateHolder(CameraDevice.StateCallback callback) {
        this.callback = callback;
    }
}
