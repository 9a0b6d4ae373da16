package app.camera.image;

/** One plane of a camera frame (CameraX's ImageProxy.PlaneProxy), as {@link ImageProxy#getPlanes()} returns them. */
public interface Callback {
}
