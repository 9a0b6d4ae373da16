/*
 * Adapts an android.media.Image to the ImageProxy interface. Each plane is wrapped in a
 * MultiRoleDelegate, and the image metadata is built once from the image's timestamp. Format,
 * height, width and close go straight to the wrapped Image, so closing the proxy closes the image
 * itself.
 */
package app.camera.image;

import android.graphics.Matrix;
import android.media.Image;

import impl.ImageInfo;

import app.support.MultiRoleDelegate;

public final class AndroidImageProxy implements ImageProxy {
    public final MultiRoleDelegate[] planes;
    public final ImageAnalysisRequest imageInfo;
    public final Image image;

    public AndroidImageProxy(Image image) {
        this.image = image;
        Image.Plane[] imagePlanes = image.getPlanes();
        int i = 0;
        // A null plane array gives an empty planes array instead of a null field, so getPlanes
        // never returns null.
        if(imagePlanes == null) {
            this.planes = new MultiRoleDelegate[0];
        }
        else {
            this.planes = new MultiRoleDelegate[imagePlanes.length];
            while(i < imagePlanes.length) {
                // Each wrapper gets the code 20 and the plane at the same index, which keeps the
                // planes in order.
                this.planes[i] = new MultiRoleDelegate(20, imagePlanes[i]);
                ++i;
            }
        }
        ImageInfo defaultInfo = ImageInfo.DEFAULT;
        // The metadata uses the default info, the image timestamp, zero for both int arguments and
        // a new identity Matrix. It is fixed at construction and never refreshed.
        this.imageInfo = new ImageAnalysisRequest(defaultInfo, image.getTimestamp(), 0, new Matrix(), 0);
    }

    @Override  // app.camera.image.ImageProxy
    public final ImageMetadata getImageInfo() {
        return this.imageInfo;
    }

    @Override  // app.camera.image.ImageProxy
    public final Image getImage() {
        return this.image;
    }

    @Override  // app.camera.image.ImageProxy
    public final Callback[] getPlanes() {
        return this.planes;
    }

    @Override  // app.camera.image.ImageProxy
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override  // app.camera.image.ImageProxy
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override  // app.camera.image.ImageProxy
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final void close() {
        this.image.close();
    }
}
