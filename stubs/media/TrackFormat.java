package media;

import java.util.Collections;
import java.util.List;

/** media3's Format under an invented name: the members the app reads. */
public final class TrackFormat {
    /**
     * This class has no equals override, so formats compare by identity, unlike media3's Format,
     * which compares fields.
     */
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final int roleFlags;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;
    public final DrmData drmInitData;
    public final int width;
    public final int height;

    public TrackFormat(TrackFormatBuilder builder) {
        id = builder.id;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        drmInitData = builder.drmInitData;
        width = builder.width;
        height = builder.height;
    }

    /** The sample MIME type (the type a decoder is picked by). */
    public String getMimeType() {
        return sampleMimeType;
    }

    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.id = id;
        b.containerMimeType = containerMimeType;
        b.sampleMimeType = sampleMimeType;
        b.selectionFlags = selectionFlags;
        b.roleFlags = roleFlags;
        b.accessibilityChannel = accessibilityChannel;
        b.initializationData = initializationData;
        b.drmInitData = drmInitData;
        b.width = width;
        b.height = height;
        return b;
    }

    /**
     * Prints fewer fields than media3's Format, which adds label, codecs, bitrate, language, frame
     * rate and audio values.
     */
    @Override
    public String toString() {
        return "Format(" + id + ", " + containerMimeType + ", " + sampleMimeType + ", [" + width + ", " + height + "])";
    }
}
