package app.camera.image;

import java.util.concurrent.Executor;

/** CameraX's CameraX (the initialiser) under an invented name (CameraX is not served): cameraExecutor runs its init. */
public final class CameraInitializer {
    public final Executor cameraExecutor;

    public CameraInitializer(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }
}
