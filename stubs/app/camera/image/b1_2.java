// Stand-in for a CameraX internal (androidx.camera, not served by the registry): a camera frame.
package app.camera.image;

import java.nio.ByteBuffer;

/** ImageProxy under its R8 name: E is getImageInfo, e the planes (b a plane's buffer). */
public interface b1_2 extends AutoCloseable {
    f_2 E();

    int getFormat();

    int getWidth();

    int getHeight();

    Plane[] e();

    /** ImageProxy.PlaneProxy: b is the plane's pixel buffer. */
    interface Plane {
        ByteBuffer b();
    }
}
