package app.core2;

import async.CancellableFuture;

/** CameraX's CaptureSession opener under an invented name (CameraX is not served): begin marks it opening; openFuture is its open future. */
public final class SessionStarter {
    private final CancellableFuture openFuture;
    public boolean opening;

    public SessionStarter(CancellableFuture openFuture) {
        this.openFuture = openFuture;
    }

    public void begin() {
        opening = true;
    }

    public CancellableFuture openFuture() {
        return openFuture;
    }
}
