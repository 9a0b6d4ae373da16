package media;

import java.util.UUID;

/** media3's DrmInitData under an invented name: the DRM schemes of a format. */
public final class DrmData {
    public final Scheme[] schemes;
    public final int schemeCount;

    public DrmData(Scheme... schemes) {
        this.schemes = schemes;
        this.schemeCount = schemes.length;
    }

    /** media3's DrmInitData.SchemeData: one scheme's UUID and its data. */
    public static final class Scheme {
        public final UUID uuid;
        public final String mimeType;
        public final byte[] data;

        public Scheme(UUID uuid, String mimeType, byte[] data) {
            this.uuid = uuid;
            this.mimeType = mimeType;
            this.data = data;
        }
    }
}
