// Stand-in for a CameraX internal (androidx.camera, not served by the registry); written from its caller in
// CaptureCallbackAdapter.
package app.camera.image;

import java.util.HashMap;
import java.util.Map;

/**
 * CameraX's MetadataImageReader under an invented name: capture results wait in pending (by tag) under lock until
 * an image with the same tag comes; flush pairs them. This stand-in gets no images, so flush only keeps them waiting.
 */
public final class AudioTracksHolder {
    public final Object lock = new Object();
    public boolean closed;
    public final Map<Object, Object> pending = new HashMap<>();

    public void flush() {
    }
}
