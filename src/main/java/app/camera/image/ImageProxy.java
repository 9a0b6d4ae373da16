/*
 * Image handle that exposes metadata, the underlying Image, the planes, the format and the size,
 * and can be closed through AutoCloseable.
 */
package app.camera.image;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    ImageMetadata getImageInfo();

    Image getImage();

    Callback[] getPlanes();

    int getFormat();

    int getHeight();

    int getWidth();
}
