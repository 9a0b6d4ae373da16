// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

import java.util.ArrayList;
import java.util.List;

/**
 * CameraX's SessionConfig.Builder: what one use case asks of the capture session; getId builds the config (itself here).
 * config is its repeating capture config as app/camera/image/CaptureCallbackAdapter.java reads it: listeners its capture
 * callbacks, extra its tag bundle.
 */
public class SessionSpec {
    public final CaptureSpec config = new CaptureSpec();

    public Object getId() {
        return this;
    }

    /** CameraX's CaptureConfig (repeating). */
    public static final class CaptureSpec {
        public final List<CaptureCallbackBase> listeners = new ArrayList<>();
        public app.client.ImageInfo extra;
    }
}
