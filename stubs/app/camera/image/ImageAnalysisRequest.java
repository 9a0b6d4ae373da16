// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package app.camera.image;

import android.graphics.Matrix;

/** ImmutableImageInfo under the name AndroidImageProxy uses (f_2 is its R8 name): a frame's info. */
public final class ImageAnalysisRequest extends f_2 implements ImageMetadata {
    public ImageAnalysisRequest(impl.ImageInfo tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        super(tagBundle, timestamp, rotationDegrees, sensorToBufferTransform, flashState);
    }
}
