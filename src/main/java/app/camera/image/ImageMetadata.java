package app.camera.image;

/**
 * A camera frame's metadata (CameraX's ImageInfo as the app's camera code names it), returned by
 * {@link ImageProxy#getImageInfo()}; its readers cast it to the kind they know.
 */
public interface ImageMetadata {
}
