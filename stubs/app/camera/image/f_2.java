// Stand-in for a CameraX internal (androidx.camera, not served by the registry): a frame's metadata.
package app.camera.image;

import android.graphics.Matrix;

/** ImmutableImageInfo under its R8 name: b tag bundle, g timestamp, e flash state. */
public class f_2 {
    private final Object tagBundle;
    private final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    private final int flashState;

    public f_2(Object tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.flashState = flashState;
    }

    public Object b() {
        return tagBundle;
    }

    public long g() {
        return timestamp;
    }

    public int e() {
        return flashState;
    }
}
