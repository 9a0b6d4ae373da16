// Stand-in for a CameraX internal (androidx.camera, not served by the registry): a frame handed to an analyzer.
package app.camera.image;

import android.graphics.Rect;
import android.util.Size;

/**
 * SettableImageProxy under its R8 name: the frame with its own image info and crop rectangle (c sets
 * it); X is the frame, f0 and g0 its width and height (the given size's, else the frame's).
 */
public final class o1_2 {
    public final b1_2 image;
    public final b1_2 X;
    public final int f0;
    public final int g0;
    public final Size size;
    public final f_2 imageInfo;
    public Rect cropRect;

    public o1_2(b1_2 image, Size size, f_2 imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
        this.X = image;
        this.f0 = size != null ? size.getWidth() : image.getWidth();
        this.g0 = size != null ? size.getHeight() : image.getHeight();
    }

    /** Closes the frame, so the camera can deliver the next one. */
    public void close() {
        try {
            image.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void c(Rect crop) {
        this.cropRect = new Rect(crop);
    }
}
