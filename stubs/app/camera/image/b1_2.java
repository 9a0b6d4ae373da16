// Stand-in for a CameraX internal (androidx.camera, not served by the registry): a camera frame.
package app.camera.image;

/** ImageProxy under its R8 name: E is getImageInfo. */
public interface b1_2 extends AutoCloseable {
    f_2 E();
}
