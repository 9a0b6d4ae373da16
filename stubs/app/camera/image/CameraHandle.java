package app.camera.image;

/**
 * Stand-in for CameraX's Camera (the handle bindToLifecycle returns; CameraX is not served, there is
 * no camera here). Only the member FilterResetAction calls: the camera's torch control, null when none.
 */
public interface CameraHandle {
    camera.TorchControl getTorchControl();
}
