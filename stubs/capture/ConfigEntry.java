package capture;

import java.util.HashMap;
import java.util.Map;

/** CameraX's CaptureConfig under an invented name (CameraX is not served): its implementation options by key. */
public final class ConfigEntry {
    public static final String JPEG_QUALITY = "camerax.core.captureConfig.jpegQuality";
    public static final String ROTATION_DEGREES = "camerax.core.captureConfig.rotation";

    public final Options options = new Options();

    /** CameraX's Config: an option's value, or the given default when it is not set. */
    public static final class Options {
        private final Map<String, Object> values = new HashMap<>();

        public Object get(String key, Object defaultValue) {
            return values.containsKey(key) ? values.get(key) : defaultValue;
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }
    }
}
