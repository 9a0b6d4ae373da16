package media;

import androidx.media3.common.C;
import java.util.UUID;

/** media3's C.*_UUID constants under an invented name: the DRM schemes' system ids. */
public final class DrmUuids {
    public static final UUID CLEARKEY = C.CLEARKEY_UUID;
    public static final UUID WIDEVINE = C.WIDEVINE_UUID;
    public static final UUID PLAYREADY = C.PLAYREADY_UUID;

    private DrmUuids() {
    }
}
