package drm;

import androidx.media3.exoplayer.drm.DrmSession;

/** media3's DrmSession.DrmSessionException under an invented name: the DRM session failed (cause holds why). */
public class DrmSessionException extends DrmSession.DrmSessionException {
    public DrmSessionException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
