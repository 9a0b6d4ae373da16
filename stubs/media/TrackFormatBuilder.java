package media;

import java.util.List;

/** media3's Format.Builder under an invented name; unset sizes and channels are -1 (Format.NO_VALUE). */
public final class TrackFormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
    public DrmData drmInitData;
    public int width = -1;
    public int height = -1;

    public TrackFormat build() {
        return new TrackFormat(this);
    }
}
