package app.core2;

import androidx.concurrent.futures.k;

/**
 * CameraX's Camera2CameraControlImpl capture-result listener (waitForCaptureResult) under an invented name: the first
 * capture result completes the completer; true tells the hub to drop the listener.
 */
public final class CaptureResultWaiter {
    private final k<Object> completer;
    public final Object hub;

    @SuppressWarnings("unchecked")
    public CaptureResultWaiter(k completer, Object hub) {
        this.completer = completer;
        this.hub = hub;
    }

    public boolean onCaptureResult(Object result) {
        completer.b(result);
        return true;
    }
}
