package drm;

import java.io.IOException;

/** media3's MediaDrmCallbackException under an invented name: getting the DRM licence failed. */
public class LicenseException extends IOException {
    public LicenseException(Throwable cause) {
        super(cause);
    }
}
