package media;

import java.util.UUID;

/** media3's C.*_UUID constants under an invented name: the DRM schemes' system ids. */
public final class DrmUuids {
    public static final UUID CLEARKEY = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
    public static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    public static final UUID PLAYREADY = new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

    private DrmUuids() {
    }
}
