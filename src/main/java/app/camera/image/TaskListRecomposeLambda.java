package app.camera.image;

/** Told once a {@link ForwardingImageProxy} has closed its wrapped frame (CameraX's OnImageCloseListener). */
public interface TaskListRecomposeLambda {
    void onClosed(ImageProxy image);
}
