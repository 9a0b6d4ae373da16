// Stand-in for a CameraX internal (androidx.camera, not served by the registry): a frame handed to an analyzer.
package app.camera.image;

import android.graphics.Rect;
import android.util.Size;

/** SettableImageProxy under its R8 name: the frame with its own image info and crop rectangle (c sets it). */
public final class o1_2 {
    public final b1_2 image;
    public final Size size;
    public final f_2 imageInfo;
    public Rect cropRect;

    public o1_2(b1_2 image, Size size, f_2 imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    public void c(Rect crop) {
        this.cropRect = new Rect(crop);
    }
}
