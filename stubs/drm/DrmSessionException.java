package drm;

import java.io.IOException;

/** media3's DrmSession.DrmSessionException under an invented name (media3 is not served): the DRM session failed (cause holds why). */
public class DrmSessionException extends IOException {
    public DrmSessionException(Throwable cause) {
        super(cause);
    }
}
